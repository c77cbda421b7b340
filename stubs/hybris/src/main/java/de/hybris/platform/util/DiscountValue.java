package de.hybris.platform.util;

/**
 * Stand-in of the platform's discount value for this project: of its parts the project reads the applied value.
 */
public class DiscountValue
{
	private final double appliedValue;

	public DiscountValue(final String code, final double value, final boolean absolute, final double appliedValue,
			final String isoCode)
	{
		this.appliedValue = appliedValue;
	}

	public double getAppliedValue()
	{
		return appliedValue;
	}
}
