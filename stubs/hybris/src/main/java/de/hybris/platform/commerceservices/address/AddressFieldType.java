package de.hybris.platform.commerceservices.address;

/**
 * Stand-in of the platform's address field types for this project: those that the code and the extension's
 * Spring map avsReferStringToFieldCodeMap name.
 */
public enum AddressFieldType
{
	ADDRESS_LINE1, POSTCODE, COUNTRY, UNKNOWN
}
