package de.hybris.platform.servicelayer.exceptions;

/**
 * Stand-in of the platform's exception for a lookup that finds nothing, for this project.
 */
public class UnknownIdentifierException extends RuntimeException
{
	public UnknownIdentifierException(final String message)
	{
		super(message);
	}
}
