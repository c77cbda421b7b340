package de.hybris.platform.core.model.c2l;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's Region model for this project: the attributes that the project uses.
 */
public class RegionModel extends ItemModel
{
	public static final String _TYPECODE = "Region";

	private String isocode;
	private String isocodeShort;
	private CountryModel country;

	public String getIsocode()
	{
		return isocode;
	}

	public void setIsocode(final String isocode)
	{
		this.isocode = isocode;
	}

	public String getIsocodeShort()
	{
		return isocodeShort;
	}

	public void setIsocodeShort(final String isocodeShort)
	{
		this.isocodeShort = isocodeShort;
	}

	public CountryModel getCountry()
	{
		return country;
	}

	public void setCountry(final CountryModel country)
	{
		this.country = country;
	}
}
