package de.hybris.platform.core.model.c2l;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's Currency model for this project: the attributes that the project uses.
 */
public class CurrencyModel extends ItemModel
{
	public static final String _TYPECODE = "Currency";

	private String isocode;
	private String symbol;

	public String getIsocode()
	{
		return isocode;
	}

	public void setIsocode(final String isocode)
	{
		this.isocode = isocode;
	}

	public void setSymbol(final String symbol)
	{
		this.symbol = symbol;
	}
}
