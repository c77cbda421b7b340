/*
 * Integration tests that run the address executor bean against the remote address API with mocked
 * settings and check the outcome for three addresses. Setup stubs a settings mock with tax and
 * logging on, makes the mocked DAO return it, and createTestAddress builds an NJ address model
 * that is never saved. Each test changes region or postal code, calls execute(I), which reads
 * settings from the DAO, and asserts the decision, the field errors and the suggested addresses.
 */
package com.zenlevo.avalara.service.executors.impl.avs;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.dao.AvalaraDao;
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

import java.util.Optional;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class AVSExecutorIntegrationTest extends ServicelayerTest {

    /**
     * Used only to instantiate models; nothing in these tests saves them.
     */
    @Resource
    ModelService modelService;

    @Mock
    AvalaraDao avalaraDao;

    @Mock
    AvalaraSettingsModel mockSettings;

    @InjectMocks
    @Resource(name = "avsExecutor")
    AVSExecutor avsExecutor;

    /**
     * The converter receives the commonI18NService mock the same way, so its country and region
     * lookups hit the stubs in createTestAddress.
     */
    @InjectMocks
    @Resource(name = "validatedAddressToSuggestedAddressConverter")
    AvalaraConverter<ValidatedAddressInfo, AddressModel> validatedAddressToSuggestedAddressConverter;

    @Mock
    CommonI18NService commonI18NService;

    @Before
    public void initMocks() {
        // Must run before the stubbing below, since it creates the @Mock fields those when(...)
        // calls use.
        MockitoAnnotations.initMocks(this);

        Mockito.when(mockSettings.getAccountNumber()).thenReturn("YOUR_ACCOUNT_NUMBER");
        Mockito.when(mockSettings.getCompanyCode()).thenReturn("DEFAULT");
        Mockito.when(mockSettings.getLicenseKey()).thenReturn("YOUR_LICENSE_KEY");
        Mockito.when(mockSettings.getRestUrl()).thenReturn("https://sandbox-rest.avatax.com/");
        // Tax must be enabled; with false, doExecute would return empty before any request and
        // every assertion on data.get() would fail.
        Mockito.when(mockSettings.isTaxEnabled()).thenReturn(true);
        Mockito.when(mockSettings.isLoggingEnabled()).thenReturn(true);
        Mockito.when(mockSettings.isCommittingEnabled()).thenReturn(true);
        // execute(I) takes settings only from the DAO, so this stub is what gives the executor its
        // settings.
        Mockito.when(avalaraDao.getAvalaraSettings()).thenReturn(Optional.of(mockSettings));
    }

    private AddressModel createTestAddress() {
        CountryModel usCountry = modelService.create(CountryModel.class);
        RegionModel njRegion = modelService.create(RegionModel.class);
        njRegion.setIsocodeShort("NJ");
        usCountry.setIsocode("US");
        // Lookups of country "US" and region "US-NJ" return exactly these models, so anything
        // resolved through the service sees the same instances.
        Mockito.when(commonI18NService.getCountry("US")).thenReturn(usCountry);
        Mockito.when(commonI18NService.getRegion(usCountry, "US-NJ")).thenReturn(njRegion);

        AddressModel deliveryAddress = modelService.create(AddressModel.class);
        deliveryAddress.setFirstname("First Name");
        deliveryAddress.setLastname("Last Name");
        deliveryAddress.setLine1("100 Sample Road");
        deliveryAddress.setCountry(usCountry);
        deliveryAddress.setPostalcode("07601");
        deliveryAddress.setRegion(njRegion);
        deliveryAddress.setTown("HACKENSACK");
        deliveryAddress.setPhone1("1111111111");
        deliveryAddress.setPhone2("2222222222");
        return deliveryAddress;
    }

    /**
     * The NJ address as built comes back present, with no field errors and decision ACCEPT.
     */
    @Test
    public void shouldReturnSuccessfulResultForValidAddress() {
        AddressModel deliveryAddress = createTestAddress();
        Optional<AddressVerificationResultData<AddressVerificationDecision,
                AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> data = avsExecutor.execute(deliveryAddress);
        Assert.assertEquals(data.isPresent(), true);
        Assert.assertEquals(data.get().getFieldErrors().size(), 0);
        Assert.assertEquals(data.get().getDecision(), AddressVerificationDecision.ACCEPT);
    }

    @Test
    public void shouldReturnSuggestedAddress() {
        AddressModel deliveryAddress = createTestAddress();
        RegionModel ncRegion = modelService.create(RegionModel.class);
        TitleModel mockTitle = modelService.create(TitleModel.class);
        // The title is set on the submitted address so the later assertion can check that the
        // suggestion carries this same instance.
        deliveryAddress.setTitle(mockTitle);
        ncRegion.setIsocodeShort("NC");
        deliveryAddress.setRegion(ncRegion);
        Optional<AddressVerificationResultData<AddressVerificationDecision,
                AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> data = avsExecutor.execute(deliveryAddress);
        Assert.assertEquals(data.isPresent(), true);
        Assert.assertEquals(data.get().getFieldErrors().size(), 0);
        Assert.assertEquals(data.get().getDecision(), AddressVerificationDecision.REVIEW);
        Assert.assertEquals(data.get().getSuggestedAddresses().size(), 1);
        // The suggestion takes its region from the resolution, NJ rather than the submitted NC.
        Assert.assertEquals(data.get().getSuggestedAddresses().get(0).getRegion().getIsocodeShort(), "NJ");
        // The remaining checks show first and last name, title and both phones copied from the
        // submitted address into the suggestion.
        Assert.assertEquals(data.get().getSuggestedAddresses().get(0).getFirstname(), "First Name");
        Assert.assertEquals(data.get().getSuggestedAddresses().get(0).getLastname(), "Last Name");
        Assert.assertEquals(data.get().getSuggestedAddresses().get(0).getTitle(), mockTitle);
        Assert.assertEquals(data.get().getSuggestedAddresses().get(0).getPhone1(), "1111111111");
        Assert.assertEquals(data.get().getSuggestedAddresses().get(0).getPhone2(), "2222222222");
    }

    @Test
    public void shouldReturnFailedAddress() {
        AddressModel deliveryAddress = createTestAddress();
        RegionModel ncRegion = modelService.create(RegionModel.class);
        ncRegion.setIsocodeShort("NC");
        deliveryAddress.setRegion(ncRegion);
        deliveryAddress.setPostalcode("58421");
        Optional<AddressVerificationResultData<AddressVerificationDecision,
                AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> data = avsExecutor.execute(deliveryAddress);
        Assert.assertEquals(data.isPresent(), true);
        // Exactly one field error with code INVALID, decision REJECT and an empty suggestion list
        // mark the failed case.
        Assert.assertEquals(data.get().getFieldErrors().size(), 1);
        Assert.assertEquals(data.get().getFieldErrors().get(0).getErrorCode(), AddressErrorCode.INVALID);
        Assert.assertEquals(data.get().getDecision(), AddressVerificationDecision.REJECT);
        Assert.assertEquals(data.get().getSuggestedAddresses().size(), 0);
    }
}
