package de.hybris.platform.core.model.c2l;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's Country model for this project: the attributes that the project uses.
 */
public class CountryModel extends ItemModel
{
	public static final String _TYPECODE = "Country";

	private String isocode;

	public String getIsocode()
	{
		return isocode;
	}

	public void setIsocode(final String isocode)
	{
		this.isocode = isocode;
	}
}
