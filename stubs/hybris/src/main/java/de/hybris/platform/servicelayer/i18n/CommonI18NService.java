package de.hybris.platform.servicelayer.i18n;

import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.search.FlexibleSearchQuery;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import javax.annotation.Resource;

/**
 * Stand-in of the platform's i18n service for this project: the saved countries and regions.
 */
public class CommonI18NService
{
	@Resource
	private FlexibleSearchService flexibleSearchService;

	/**
	 * @throws UnknownIdentifierException when no saved country has the isocode
	 */
	public CountryModel getCountry(final String isocode)
	{
		final FlexibleSearchQuery query = new FlexibleSearchQuery("SELECT {pk} FROM {Country} WHERE {isocode}=?isocode");
		query.addQueryParameter("isocode", isocode);
		return flexibleSearchService.searchUnique(query);
	}

	/**
	 * @param isocode
	 *           the region's isocode, such as {@code US-NJ}
	 * @throws UnknownIdentifierException when no saved region of the country has the isocode
	 */
	public RegionModel getRegion(final CountryModel country, final String isocode)
	{
		final FlexibleSearchQuery query = new FlexibleSearchQuery(
				"SELECT {pk} FROM {Region} WHERE {country}=?country AND {isocode}=?isocode");
		query.addQueryParameter("country", country);
		query.addQueryParameter("isocode", isocode);
		return flexibleSearchService.searchUnique(query);
	}
}
