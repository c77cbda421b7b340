package de.hybris.platform.basecommerce.enums;

/**
 * Stand-in of the platform's cancel reasons for this project.
 */
public enum CancelReason
{
	NA
}
