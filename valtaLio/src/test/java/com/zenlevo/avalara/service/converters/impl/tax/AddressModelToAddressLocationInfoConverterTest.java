/*
 * Unit tests for the address converter, driven by Mockito mocks of the address, country and region
 * models. One test checks that each field is copied across unchanged. The other feeds over-long
 * values and checks that each result is cut to its field limit. Each test builds its own mocks, so
 * the two share no state beyond the converter created before each run.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avlara.rest.model.AddressLocationInfo;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.user.AddressModel;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.BDDMockito;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;
import org.mockito.Spy;

@UnitTest
public class AddressModelToAddressLocationInfoConverterTest {

	private static final String LINE_1 = "Line 1";
	private static final String LINE_2 = "Line 2";
	private static final String CITY = "City";
	private static final String POSTAL_CODE = "12345";
	private static final String COUNTRY = "US";
	private static final String REGION = "NY";

	@Spy
	private AddressModelToAddressLocationInfoConverter addressModelToAddressLocationInfoConverter;

	@Before
	public void setUp()
	{
		MockitoAnnotations.initMocks(this);
		// A fresh converter is built before every test, so nothing carries over between them.
		addressModelToAddressLocationInfoConverter = new AddressModelToAddressLocationInfoConverter();
	}

	@Test
	public void convertAddressModel(){

		final AddressModel addressModel = Mockito.mock(AddressModel.class);
		final CountryModel countryModel = Mockito.mock(CountryModel.class);
		final RegionModel regionModel = Mockito.mock(RegionModel.class);

		// Values shorter than every limit, so a correct copy must return them exactly as given.
		BDDMockito.given(addressModel.getLine1()).willReturn(LINE_1);
		BDDMockito.given(addressModel.getLine2()).willReturn(LINE_2);
		BDDMockito.given(addressModel.getTown()).willReturn(CITY);
		BDDMockito.given(addressModel.getPostalcode()).willReturn(POSTAL_CODE);

		BDDMockito.given(countryModel.getIsocode()).willReturn(COUNTRY);
		BDDMockito.given(regionModel.getIsocodeShort()).willReturn(REGION);

		// Stubbing both region and country makes the converter take both optional branches, so
		// those two fields are asserted too.
		BDDMockito.given(addressModel.getCountry()).willReturn(countryModel);
		BDDMockito.given(addressModel.getRegion()).willReturn(regionModel);

		final AddressLocationInfo addressLocationInfo = addressModelToAddressLocationInfoConverter.convert(addressModel);

		Assert.assertEquals("Line 1 was populated", addressLocationInfo.getLine1(), LINE_1);
		Assert.assertEquals("Line 2 was populated", addressLocationInfo.getLine2(), LINE_2);
		Assert.assertEquals("City was populated", addressLocationInfo.getCity(), CITY);
		Assert.assertEquals("Postal Code was populated", addressLocationInfo.getPostalCode(), POSTAL_CODE);

		Assert.assertEquals("Region was populated", addressLocationInfo.getRegion(), REGION);
		Assert.assertEquals("Country was populated", addressLocationInfo.getCountry(), COUNTRY);
	}

	@Test
	public void testConvertStringLimits() {
		final AddressModel addressModel = Mockito.mock(AddressModel.class);
		final CountryModel countryModel = Mockito.mock(CountryModel.class);
		final RegionModel regionModel = Mockito.mock(RegionModel.class);

		// Fifty-five characters is five over the 50-character limit for street lines and city, so
		// a result of exactly 50 proves the value was truncated.
		BDDMockito.given(addressModel.getLine1()).willReturn(StringUtils.repeat("a", 55));
		BDDMockito.given(addressModel.getLine2()).willReturn(StringUtils.repeat("a", 55));
		BDDMockito.given(addressModel.getTown()).willReturn(StringUtils.repeat("a", 55));
		// Thirteen characters is one over the 12-character postal code limit, the smallest input
		// that must be cut.
		BDDMockito.given(addressModel.getPostalcode()).willReturn(StringUtils.repeat("a", 13));

		// Country and region stay stubbed so this test runs the same full conversion path as the
		// first one.
		BDDMockito.given(countryModel.getIsocode()).willReturn(COUNTRY);
		BDDMockito.given(regionModel.getIsocodeShort()).willReturn(REGION);

		BDDMockito.given(addressModel.getCountry()).willReturn(countryModel);
		BDDMockito.given(addressModel.getRegion()).willReturn(regionModel);
		
		final AddressLocationInfo addressLocationInfo = addressModelToAddressLocationInfoConverter.convert(addressModel);
		
		// Only lengths are checked, not which characters remain. The int length widens to long to
		// match the long expected value.
		Assert.assertEquals("Line 1 was truncated properly", addressLocationInfo.getLine1().length(), 50L);
		Assert.assertEquals("Line 2 was truncated properly", addressLocationInfo.getLine2().length(), 50L);
		Assert.assertEquals("Town was truncated properly", addressLocationInfo.getCity().length(), 50L);
		Assert.assertEquals("Postal Code was truncated", addressLocationInfo.getPostalCode().length(), 12L);
	}

}
