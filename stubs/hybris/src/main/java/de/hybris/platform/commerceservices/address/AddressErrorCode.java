package de.hybris.platform.commerceservices.address;

/**
 * Stand-in of the platform's address error codes for this project.
 */
public enum AddressErrorCode
{
	INVALID, UNKNOWN
}
