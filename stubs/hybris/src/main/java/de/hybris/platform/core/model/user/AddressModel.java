/*
 * Keeps an address's names, title, lines, town, postal code, region, country and phones as plain
 * fields with getters and setters.
 */
package de.hybris.platform.core.model.user;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;

/**
 * Stand-in of the platform's Address model for this project: the attributes that the project uses.
 */
public class AddressModel extends ItemModel
{
	public static final String _TYPECODE = "Address";

	private String firstname;
	private String lastname;
	private TitleModel title;
	private String line1;
	private String line2;
	private String town;
	private String postalcode;
	private RegionModel region;
	private CountryModel country;
	private String phone1;
	private String phone2;
	private String appartment;
	private String building;
	private String cellphone;
	private String company;

	public String getFirstname()
	{
		return firstname;
	}

	public void setFirstname(final String firstname)
	{
		this.firstname = firstname;
	}

	public String getLastname()
	{
		return lastname;
	}

	public void setLastname(final String lastname)
	{
		this.lastname = lastname;
	}

	public TitleModel getTitle()
	{
		return title;
	}

	public void setTitle(final TitleModel title)
	{
		this.title = title;
	}

	public String getLine1()
	{
		return line1;
	}

	public void setLine1(final String line1)
	{
		this.line1 = line1;
	}

	public String getLine2()
	{
		return line2;
	}

	public void setLine2(final String line2)
	{
		this.line2 = line2;
	}

	public String getTown()
	{
		return town;
	}

	public void setTown(final String town)
	{
		this.town = town;
	}

	public String getPostalcode()
	{
		return postalcode;
	}

	public void setPostalcode(final String postalcode)
	{
		this.postalcode = postalcode;
	}

	public RegionModel getRegion()
	{
		return region;
	}

	public void setRegion(final RegionModel region)
	{
		this.region = region;
	}

	public CountryModel getCountry()
	{
		return country;
	}

	public void setCountry(final CountryModel country)
	{
		this.country = country;
	}

	public String getPhone1()
	{
		return phone1;
	}

	public void setPhone1(final String phone1)
	{
		this.phone1 = phone1;
	}

	public String getPhone2()
	{
		return phone2;
	}

	public void setPhone2(final String phone2)
	{
		this.phone2 = phone2;
	}

	/**
	 * Unlike the platform's model, this stub has no setters for appartment, building, cellphone
	 * and company, so they always read null.
	 */
	public String getAppartment()
	{
		return appartment;
	}

	public String getBuilding()
	{
		return building;
	}

	public String getCellphone()
	{
		return cellphone;
	}

	public String getCompany()
	{
		return company;
	}
}
