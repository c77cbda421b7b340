/*
 * Runs the resolution-to-verification-result converter from the Spring context against hand-built
 * resolution models. It asserts the decision, the field errors and the suggested addresses for
 * four cases: a matching address, a state mismatch, a state mismatch carrying personal data from
 * an original address model, and a response with only a message. Country and region lookups are
 * stubbed on a mocked i18n service that is injected into the suggested-address converter bean. The
 * suggestion assertions depend on that bean using those stubs.
 */
package com.zenlevo.avalara.service.converters.impl.avs;

import com.zenlevo.avalara.custommodels.impl.DelegateAddressResolutionModel;
import com.zenlevo.avlara.rest.model.AddressInfo;
import com.zenlevo.avlara.rest.model.AddressResolutionModel;
import com.zenlevo.avlara.rest.model.AvaTaxMessage;
import com.zenlevo.avlara.rest.model.ValidatedAddressInfo;

import de.hybris.platform.commerceservices.address.AddressErrorCode;
import de.hybris.platform.commerceservices.address.AddressFieldType;
import de.hybris.platform.commerceservices.address.AddressVerificationDecision;
import de.hybris.platform.commerceservices.address.data.AddressFieldErrorData;
import de.hybris.platform.commerceservices.address.data.AddressVerificationResultData;
import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.core.model.user.TitleModel;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;
import de.hybris.platform.servicelayer.model.ModelService;

import java.util.Arrays;
import java.util.Collections;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class AddressResolutionToAddressVerificationResultDataConverterTest extends ServicelayerTest
{
	@Resource(name = "addressResolutionToAddressVerificationResultDataConverter")
	private AddressResolutionToAddressVerificationResultDataConverter addressResolutionToAddressVerificationResultDataConverter;

	@InjectMocks
	@Resource(name = "validatedAddressToSuggestedAddressConverter")
	ValidatedAddressToSuggestedAddressConverter converter;

	@Mock
	private CommonI18NService commonI18NService;

	@Resource
	private ModelService modelService;

	/**
	 * Runs before each test and rebuilds the mock and its stubs. The country and region models are
	 * created but never saved.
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
		// The tests send the country "country", so this stub and the "country-NJ" one below are
		// what let a suggestion with region "NJ" resolve to the US country and the NJ region.
		Mockito.when(commonI18NService.getCountry("country")).thenReturn(usCountry);
		Mockito.when(commonI18NService.getRegion(usCountry, "US-NJ")).thenReturn(njRegion);
		Mockito.when(commonI18NService.getRegion(usCountry, "country-NJ")).thenReturn(njRegion);
	}

	/**
	 * The validated address differs only by a postal-code suffix, "11111" against "11111-11111".
	 * The test expects ACCEPT with no errors and no suggestions.
	 */
	@Test
	public void shouldNotReturnSuggestedAddressesIfValidAddressPassed()
	{
		final AddressResolutionModel mockModel = new AddressResolutionModel();
		final ValidatedAddressInfo validatedAddress = new ValidatedAddressInfo();
		final AddressInfo originalAddress = new AddressInfo();
		originalAddress.setCity("city");
		originalAddress.setLine1("line1");
		originalAddress.setLine2("line2");
		originalAddress.setLine3("line3");
		originalAddress.setRegion("region");
		originalAddress.setPostalCode("11111");
		originalAddress.setCountry("country");
		validatedAddress.setCity("city");
		validatedAddress.setLine1("line1");
		validatedAddress.setLine2("line2");
		validatedAddress.setLine3("line3");
		validatedAddress.setRegion("region");
		// Region "region" is not two characters, so even a converted suggestion would not look it
		// up.
		validatedAddress.setPostalCode("11111-11111");
		validatedAddress.setCountry("country");
		mockModel.setAddress(originalAddress);
		mockModel.setValidatedAddresses(Arrays.asList(validatedAddress));
		final AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>> result = addressResolutionToAddressVerificationResultDataConverter
				.convert(mockModel);
		Assert.assertEquals(result.getDecision(), AddressVerificationDecision.ACCEPT);
		Assert.assertEquals(result.getFieldErrors().size(), 0);
		Assert.assertEquals(result.getSuggestedAddresses().size(), 0);

	}

	/**
	 * The original region NC against the validated NJ is expected to give REVIEW with exactly one
	 * suggestion and no field errors.
	 */
	@Test
	public void shouldReturnSuggestedAddressesIfMismatchInState()
	{
		final AddressResolutionModel mockModel = new AddressResolutionModel();
		final ValidatedAddressInfo validatedAddress = new ValidatedAddressInfo();
		final AddressInfo originalAddress = new AddressInfo();
		originalAddress.setCity("city");
		originalAddress.setLine1("line1");
		originalAddress.setLine2("line2");
		originalAddress.setLine3("line3");
		originalAddress.setRegion("NC");
		originalAddress.setPostalCode("11111");
		originalAddress.setCountry("country");
		validatedAddress.setCity("city");
		validatedAddress.setLine1("line1");
		validatedAddress.setLine2("line2");
		validatedAddress.setLine3("line3");
		// Traced through the suggestion converter: "NJ" has two characters, getCountry("country")
		// returns the US model, and getRegion(us, "country-NJ") returns the NJ model. This
		// produces the US and NJ assertions below.
		validatedAddress.setRegion("NJ");
		validatedAddress.setPostalCode("11111-11111");
		validatedAddress.setCountry("country");
		mockModel.setAddress(originalAddress);
		mockModel.setValidatedAddresses(Arrays.asList(validatedAddress));
		final AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>> result = addressResolutionToAddressVerificationResultDataConverter
				.convert(mockModel);
		Assert.assertEquals(result.getDecision(), AddressVerificationDecision.REVIEW);
		Assert.assertEquals(result.getFieldErrors().size(), 0);
		Assert.assertEquals(result.getSuggestedAddresses().size(), 1);
		final AddressModel suggestedAddress = result.getSuggestedAddresses().get(0);
		Assert.assertEquals(suggestedAddress.getTown(), "city");
		Assert.assertEquals(suggestedAddress.getLine1(), "line1");
		Assert.assertEquals(suggestedAddress.getLine2(), "line2");
		Assert.assertEquals(suggestedAddress.getRegion().getIsocodeShort(), "NJ");
		Assert.assertEquals(suggestedAddress.getCountry().getIsocode(), "US");
		Assert.assertEquals(suggestedAddress.getPostalcode(), "11111-11111");
	}

	/**
	 * Same mismatch as the previous test, but the input is wrapped together with an original
	 * address model. The suggestion is expected to also carry that model's first name, last name,
	 * title and both phone numbers.
	 */
	@Test
	public void shouldReturnSuggestedAddressesIfMismatchInStateWithFirstAndLastNames()
	{
		final AddressResolutionModel mockModel = new AddressResolutionModel();
		final ValidatedAddressInfo validatedAddress = new ValidatedAddressInfo();
		final AddressInfo originalAddress = new AddressInfo();
		// Only these personal fields are set on the original model. The address lines come from
		// the resolution model.
		final AddressModel originalAddressModel = modelService.create(AddressModel.class);
		final TitleModel mockTitle = modelService.create(TitleModel.class);
		originalAddressModel.setFirstname("First Name");
		originalAddressModel.setLastname("Last Name");
		originalAddressModel.setTitle(mockTitle);
		originalAddressModel.setPhone1("1111111111");
		originalAddressModel.setPhone2("2222222222");
		originalAddress.setCity("city");
		originalAddress.setLine1("line1");
		originalAddress.setLine2("line2");
		originalAddress.setLine3("line3");
		originalAddress.setRegion("NC");
		originalAddress.setPostalCode("11111");
		originalAddress.setCountry("country");
		validatedAddress.setCity("city");
		validatedAddress.setLine1("line1");
		validatedAddress.setLine2("line2");
		validatedAddress.setLine3("line3");
		validatedAddress.setRegion("NJ");
		validatedAddress.setPostalCode("11111-11111");
		validatedAddress.setCountry("country");
		mockModel.setAddress(originalAddress);
		mockModel.setValidatedAddresses(Arrays.asList(validatedAddress));
		final AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>> result = addressResolutionToAddressVerificationResultDataConverter
				.convert(new DelegateAddressResolutionModel(mockModel, originalAddressModel));
		Assert.assertEquals(result.getDecision(), AddressVerificationDecision.REVIEW);
		Assert.assertEquals(result.getFieldErrors().size(), 0);
		Assert.assertEquals(result.getSuggestedAddresses().size(), 1);
		final AddressModel suggestedAddress = result.getSuggestedAddresses().get(0);
		Assert.assertEquals(suggestedAddress.getTown(), "city");
		Assert.assertEquals(suggestedAddress.getLine1(), "line1");
		Assert.assertEquals(suggestedAddress.getLine2(), "line2");
		Assert.assertEquals(suggestedAddress.getRegion().getIsocodeShort(), "NJ");
		Assert.assertEquals(suggestedAddress.getCountry().getIsocode(), "US");
		Assert.assertEquals(suggestedAddress.getPostalcode(), "11111-11111");
		Assert.assertEquals(suggestedAddress.getFirstname(), "First Name");
		Assert.assertEquals(suggestedAddress.getLastname(), "Last Name");
		// The title is compared against the same instance that was set on the original model.
		Assert.assertEquals(suggestedAddress.getTitle(), mockTitle);
		Assert.assertEquals(suggestedAddress.getPhone1(), "1111111111");
		Assert.assertEquals(suggestedAddress.getPhone2(), "2222222222");
	}

	/**
	 * No validated addresses and one message are expected to give REJECT, with one field error and
	 * no suggestions.
	 */
	@Test
	public void shouldReturnFailureAddressesIfMismatchInStateAndZip()
	{
		final AddressResolutionModel mockModel = new AddressResolutionModel();
		final ValidatedAddressInfo validatedAddress = new ValidatedAddressInfo();
		final AddressInfo originalAddress = new AddressInfo();
		originalAddress.setCity("city");
		originalAddress.setLine1("line1");
		originalAddress.setLine2("line2");
		originalAddress.setLine3("line3");
		originalAddress.setRegion("NC");
		originalAddress.setPostalCode("11111");
		originalAddress.setCountry("country");
		validatedAddress.setCity("city");
		validatedAddress.setLine1("line1");
		validatedAddress.setLine2("line2");
		validatedAddress.setLine3("line3");
		validatedAddress.setRegion("NM");
		validatedAddress.setPostalCode("11111-11111");
		validatedAddress.setCountry("country");
		mockModel.setAddress(originalAddress);
		mockModel.setValidatedAddresses(Collections.EMPTY_LIST);
		// The message has no severity and no refersTo. AvaTaxMessageToFieldErrorConverter maps
		// such a message to an UNKNOWN error code, which matches the code asserted below.
		final AvaTaxMessage message = new AvaTaxMessage();
		message.setDetails("error matching address");
		mockModel.setMessages(Arrays.asList(message));
		final AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>> result = addressResolutionToAddressVerificationResultDataConverter
				.convert(mockModel);
		Assert.assertEquals(result.getDecision(), AddressVerificationDecision.REJECT);
		Assert.assertEquals(result.getFieldErrors().size(), 1);
		Assert.assertEquals(result.getSuggestedAddresses().size(), 0);
		final AddressFieldErrorData<AddressFieldType, AddressErrorCode> verificationResult = result.getFieldErrors().get(0);
		Assert.assertEquals(verificationResult.getErrorCode(), AddressErrorCode.UNKNOWN);
	}

}
