/*
 * Checks the suggested-address converter bean against a mocked i18n service. The mock is injected
 * into the Spring instance and stubbed for country "US" and region "US-NJ". A validated address
 * with those codes is converted, and the test asserts which fields are copied, which stay null and
 * which country and region are resolved.
 */
package com.zenlevo.avalara.service.converters.impl.avs;

import com.zenlevo.avlara.rest.model.ValidatedAddressInfo;

import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;
import de.hybris.platform.servicelayer.model.ModelService;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class ValidatedAddressToSuggestedAddressConverterTest extends ServicelayerTest
{
	/**
	 * initMocks replaces the bean's i18n service with the mock below, so the converter's lookups
	 * hit only the stubs set in initMocks.
	 */
	@InjectMocks
	@Resource(name = "validatedAddressToSuggestedAddressConverter")
	ValidatedAddressToSuggestedAddressConverter converter;

	@Mock
	private CommonI18NService commonI18NService;

	@Resource
	private ModelService modelService;

	/**
	 * Rebuilt before each test. Only the exact arguments "US" and (US, "US-NJ") are stubbed, and
	 * any other codes return Mockito's default of null.
	 */
	@Before
	public void initMocks()
	{
		MockitoAnnotations.initMocks(this);
		final CountryModel usCountry = modelService.create(CountryModel.class);
		final RegionModel njRegion = modelService.create(RegionModel.class);
		njRegion.setIsocodeShort("NJ");
		usCountry.setIsocode("US");
		Mockito.when(commonI18NService.getCountry("US")).thenReturn(usCountry);
		Mockito.when(commonI18NService.getRegion(usCountry, "US-NJ")).thenReturn(njRegion);
	}

	@Test
	public void shouldConvertSuggestedAddressToAddressModel()
	{
		final ValidatedAddressInfo addressInfo = new ValidatedAddressInfo();
		addressInfo.setAddressType("Apartment");
		addressInfo.setCity("My city");
		addressInfo.setCountry("US");
		addressInfo.setLatitude(105.00);
		addressInfo.setLongitude(67.00);
		addressInfo.setLine1("the street");
		addressInfo.setLine2("the apartment");
		addressInfo.setLine3("A company");
		addressInfo.setPostalCode("11111");
		// "NJ" has two characters, which makes the converter call getCountry("US") and
		// getRegion(us, "US-NJ"). Both hit the stubs.
		addressInfo.setRegion("NJ");

		final AddressModel convertedAddressModel = converter.convert(addressInfo);
		// The apartment, building, cellphone and company fields are not mapped by the converter,
		// so they stay at the new model's null values.
		Assert.assertEquals(convertedAddressModel.getAppartment(), null);
		Assert.assertEquals(convertedAddressModel.getBuilding(), null);
		Assert.assertEquals(convertedAddressModel.getCellphone(), null);
		Assert.assertEquals(convertedAddressModel.getCompany(), null);
		Assert.assertEquals(convertedAddressModel.getCountry().getIsocode(), "US");
		Assert.assertEquals(convertedAddressModel.getLine1(), addressInfo.getLine1());
		Assert.assertEquals(convertedAddressModel.getTown(), addressInfo.getCity());
		Assert.assertEquals(convertedAddressModel.getLine1(), addressInfo.getLine1());
		Assert.assertEquals(convertedAddressModel.getLine2(), addressInfo.getLine2());
		Assert.assertEquals(convertedAddressModel.getPostalcode(), addressInfo.getPostalCode());
		// The region assertion compares the stub's short isocode "NJ" against the input region
		// "NJ".
		Assert.assertEquals(convertedAddressModel.getRegion().getIsocodeShort(), addressInfo.getRegion());
	}
}
