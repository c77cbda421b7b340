/*
 * Implements the platform's address verification contract by handing the address and the current
 * base store's tax settings to an injected executor. The class also reads the store's flag on
 * whether shoppers may skip suggested corrections. verifyAddress asks getAvalaraSettings for the
 * settings and passes both to the executor, returning its result unchanged when one comes back.
 * Both the settings lookup and the suggestions flag read the current base store from the same
 * store service.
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
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.store.services.BaseStoreService;

import java.util.Optional;

import javax.annotation.Resource;

public class ArvatoAddressVerificationService implements AddressVerificationService<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>{

    /**
     * Executor looked up by bean name that performs the verification call; it may be handed an
     * empty Optional when there is no current store or the store has no tax setting.
     */
    @Resource(name = "avsExecutor")
    private AvalaraTaxExecutor<AddressModel, AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> executor;

    @Resource(name = "avalaraDao")
    private AvalaraDao avalaraDao;

    @Resource(name = "baseStoreService")
	private BaseStoreService baseStoreService;


    @Override
    public AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>> verifyAddress(AddressModel addressModel) {
        Optional<AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> verificationResult =
                executor.execute(addressModel, getAvalaraSettings());
        if (verificationResult.isPresent()){
            return verificationResult.get();
        }

        // When the executor returns an empty Optional, a fresh result is built so callers never
        // receive null; only its decision is set, to UNKNOWN, and field errors and suggestions
        // stay unset.
        AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>> addressVerificationResultData
                = new AddressVerificationResultData<>();
        addressVerificationResultData.setDecision(AddressVerificationDecision.UNKNOWN);
        return addressVerificationResultData;
    }

    @Override
	public boolean isCustomerAllowedToIgnoreSuggestions()
	{
		final BaseStoreModel baseStore = baseStoreService.getCurrentBaseStore();

		// A missing current store counts as not allowed, so the method returns false instead of
		// throwing.
		if (baseStore != null && baseStore.isCustomerAllowedToIgnoreSuggestions())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

    protected Optional<AvalaraSettingsModel> getAvalaraSettings() {
		final BaseStoreModel baseStore = baseStoreService.getCurrentBaseStore();

		// Optional.ofNullable covers a store with no tax setting; here an absent store or setting
		// simply yields an empty Optional with no further lookup.
		return baseStore != null ? Optional.ofNullable(baseStore.getAvalaraSetting()) : Optional.empty();
	}
}
