/*
 * Unit-tests the address verification bean with its collaborators replaced by Mockito mocks. The
 * executor mock decides what verifyAddress returns, and the store service mock decides the
 * suggestions flag. Two tests check that an executor result passes through unchanged and that an
 * empty result becomes UNKNOWN. Three tests check the flag for an allowing store, a forbidding
 * store and no store at all.
 */
package com.zenlevo.avalara.service.impl;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avalara.service.executors.AvalaraTaxExecutor;

import de.hybris.platform.commerceservices.address.AddressErrorCode;
import de.hybris.platform.commerceservices.address.AddressFieldType;
import de.hybris.platform.commerceservices.address.AddressVerificationDecision;
import de.hybris.platform.commerceservices.address.AddressVerificationService;
import de.hybris.platform.commerceservices.address.data.AddressFieldErrorData;
import de.hybris.platform.commerceservices.address.data.AddressVerificationResultData;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.store.services.BaseStoreService;

import java.util.Optional;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class ArvatoAddressVerificationServiceTest extends ServicelayerTest {

    @Mock
    private AvalaraTaxExecutor<AddressModel, AddressVerificationResultData<AddressVerificationDecision,
            AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> avsExecutor;

    @Mock
    private AvalaraDao avalaraDao;

    /**
     * Supplies the current store. It is left unstubbed in the verification tests, so it returns
     * null and the service builds an empty settings Optional.
     */
    @Mock
    private BaseStoreService baseStoreService;

    @Before
    public void initMocks(){
        // Runs before every test, creating fresh mocks and injecting them into the service field
        // marked @InjectMocks, so the service's collaborators are these mocks.
        MockitoAnnotations.initMocks(this);
    }

    @InjectMocks
    @Resource(name = "arvatoAddressVerificationService")
    private AddressVerificationService<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>
            arvatoAddressVerificationService;

    @Test
    public void shouldReturnSuccessfulResult(){
        AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>
                mockResult = new AddressVerificationResultData<>();
        mockResult.setDecision(AddressVerificationDecision.ACCEPT);
        Mockito.when(avalaraDao.getAvalaraSettings()).thenReturn(Optional.of(new AvalaraSettingsModel()));
        // The raw Optional cast lets any() stand for the settings parameter whatever its generic
        // type. The matcher also accepts the empty Optional the service passes here.
        Mockito.when(avsExecutor.execute((AddressModel) Mockito.any(), (Optional) Mockito.any())).thenReturn(Optional.of(mockResult));

        AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>
                result = arvatoAddressVerificationService.verifyAddress(new AddressModel());
        Assert.assertEquals(result.getDecision(), AddressVerificationDecision.ACCEPT);
    }

    @Test
    public void shouldReturnUnknownResultIfNoResponseFromExecutor(){
        AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>
                mockResult = new AddressVerificationResultData<>();
        mockResult.setDecision(AddressVerificationDecision.ACCEPT);
        Mockito.when(avalaraDao.getAvalaraSettings()).thenReturn(Optional.of(new AvalaraSettingsModel()));
        // The executor answers with an empty Optional, so verifyAddress falls back to a new result
        // whose decision is UNKNOWN.
        Mockito.when(avsExecutor.execute((AddressModel) Mockito.any(), (Optional) Mockito.any())).thenReturn(Optional.empty());

        AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>
                result = arvatoAddressVerificationService.verifyAddress(new AddressModel());
        Assert.assertEquals(result.getDecision(), AddressVerificationDecision.UNKNOWN);
    }

    @Test
    public void shouldAllowCustomerToIgnoreSuggestedSettings(){
        BaseStoreModel mockStore = new BaseStoreModel();
        // A plain BaseStoreModel created with new acts as a value holder, and the flag set here is
        // exactly what the service reads.
        mockStore.setCustomerAllowedToIgnoreSuggestions(true);

        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(mockStore);
        Assert.assertTrue(arvatoAddressVerificationService.isCustomerAllowedToIgnoreSuggestions());
    }

    @Test
    public void shouldNotAllowCustomerToIgnoreSuggestedSettings(){
        BaseStoreModel mockStore = new BaseStoreModel();
        mockStore.setCustomerAllowedToIgnoreSuggestions(false);

        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(mockStore);
        Assert.assertFalse(arvatoAddressVerificationService.isCustomerAllowedToIgnoreSuggestions());
    }

    @Test
    public void shouldNotAllowCustomerToIgnoreSuggestedWhenNullStore(){
        // A null store must yield false rather than a NullPointerException, which exercises the
        // service's null check.
        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(null);
        Assert.assertFalse(arvatoAddressVerificationService.isCustomerAllowedToIgnoreSuggestions());
    }
}
