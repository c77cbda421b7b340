package de.hybris.platform.util;

/**
 * Stand-in of the platform's tax value for this project: of its parts the project reads the code and the value.
 */
public class TaxValue
{
	private final String code;
	private final double value;

	public TaxValue(final String code, final double value, final boolean absolute, final double appliedValue,
			final String isoCode)
	{
		this.code = code;
		this.value = value;
	}

	public String getCode()
	{
		return code;
	}

	public double getValue()
	{
		return value;
	}
}
