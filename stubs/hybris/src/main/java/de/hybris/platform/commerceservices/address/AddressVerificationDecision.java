package de.hybris.platform.commerceservices.address;

/**
 * Stand-in of the platform's address verification decisions for this project.
 */
public enum AddressVerificationDecision
{
	ACCEPT, REVIEW, REJECT, UNKNOWN
}
