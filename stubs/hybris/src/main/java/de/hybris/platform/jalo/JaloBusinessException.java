package de.hybris.platform.jalo;

/**
 * Stand-in of the platform's checked jalo exception for this project.
 */
public class JaloBusinessException extends Exception
{
}
