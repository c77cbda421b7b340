/*
 * Checks the message-to-field-error converter bean from the Spring context. A non-success message
 * without refersTo should give UNKNOWN for both values. The refersTo values "country" and
 * "address.line1" should map to their fields with INVALID. A SUCCESS severity should give null.
 */
package com.zenlevo.avalara.service.converters.impl.avs;

import com.zenlevo.avlara.rest.model.AvaTaxMessage;

import de.hybris.platform.commerceservices.address.AddressErrorCode;
import de.hybris.platform.commerceservices.address.AddressFieldType;
import de.hybris.platform.commerceservices.address.data.AddressFieldErrorData;
import de.hybris.platform.servicelayer.ServicelayerTest;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;

public class AvaTaxMessageToFieldErrorConverterTest extends ServicelayerTest
{
	@Resource(name = "avaTaxMessageToFieldErrorConverter")
	private AvaTaxMessageToFieldErrorConverter avaTaxMessageToFieldErrorConverter;

	/**
	 * "NOT SUCCESS" is not exactly "SUCCESS" after upper-casing, so it is treated as an error.
	 * With no refersTo, both the code and the field are expected to be UNKNOWN.
	 */
	@Test
	public void shouldConvertErrorFields()
	{
		final AvaTaxMessage input = new AvaTaxMessage();
		input.setSeverity("NOT SUCCESS");
		input.setDetails("An error in the address matching happened");

		final AddressFieldErrorData<AddressFieldType, AddressErrorCode> data = avaTaxMessageToFieldErrorConverter.convert(input);
		Assert.assertEquals(data.getErrorCode(), AddressErrorCode.UNKNOWN);
		Assert.assertEquals(data.getFieldType(), AddressFieldType.UNKNOWN);
	}

	/**
	 * The lowercase "country" is upper-cased before the map lookup, so this test also checks that
	 * the configured map holds the upper-case key.
	 */
	@Test
	public void shouldConvertErrorForCountry()
	{
		final AvaTaxMessage input = new AvaTaxMessage();
		input.setSeverity("NOT SUCCESS");
		input.setDetails("An error in the address matching happened");
		input.setRefersTo("country");

		final AddressFieldErrorData<AddressFieldType, AddressErrorCode> data = avaTaxMessageToFieldErrorConverter.convert(input);
		Assert.assertEquals(data.getErrorCode(), AddressErrorCode.INVALID);
		Assert.assertEquals(data.getFieldType(), AddressFieldType.COUNTRY);
	}

	/**
	 * "address.line1" becomes "ADDRESS.LINE1" for the lookup and is expected to map to
	 * ADDRESS_LINE1 with INVALID.
	 */
	@Test
	public void shouldConvertErrorForLine1()
	{
		final AvaTaxMessage input = new AvaTaxMessage();
		input.setSeverity("NOT SUCCESS");
		input.setDetails("An error in the address matching happened");
		input.setRefersTo("address.line1");

		final AddressFieldErrorData<AddressFieldType, AddressErrorCode> data = avaTaxMessageToFieldErrorConverter.convert(input);
		Assert.assertEquals(data.getErrorCode(), AddressErrorCode.INVALID);
		Assert.assertEquals(data.getFieldType(), AddressFieldType.ADDRESS_LINE1);
	}

	/**
	 * Only the severity decides this case. The details text is ignored and the result is expected
	 * to be null.
	 */
	@Test
	public void shouldNotConvertErrorFieldsIfSeverityIsSuccess()
	{
		final AvaTaxMessage input = new AvaTaxMessage();
		input.setSeverity("SUCCESS");
		input.setDetails("An error in the address matching happened");

		final AddressFieldErrorData data = avaTaxMessageToFieldErrorConverter.convert(input);
		Assert.assertEquals(data, null);
	}
}
