/*
 * Address verification plugged into the shared pipeline. A platform address is converted to a
 * location request and sent to the address API's resolve call, using a client built from the
 * settings of the current call. The resulting resolution is converted into a verification result
 * with a decision and field errors. When the request carries its source address, the response is
 * wrapped together with that original address before output conversion.
 */
package com.zenlevo.avalara.service.executors.impl.avs;

import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avalara.custommodels.impl.DelegateAddressResolutionModel;
import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.executors.impl.AbstractAvalaraTaxExecutor;
import com.zenlevo.avlara.rest.ApiException;
import com.zenlevo.avlara.rest.api.AddressesApi;
import com.zenlevo.avlara.rest.model.AddressLocationInfo;
import com.zenlevo.avlara.rest.model.AddressResolutionModel;

import de.hybris.platform.commerceservices.address.AddressErrorCode;
import de.hybris.platform.commerceservices.address.AddressFieldType;
import de.hybris.platform.commerceservices.address.AddressVerificationDecision;
import de.hybris.platform.commerceservices.address.data.AddressFieldErrorData;
import de.hybris.platform.commerceservices.address.data.AddressVerificationResultData;
import de.hybris.platform.core.model.user.AddressModel;

import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AVSExecutor extends
        AbstractAvalaraTaxExecutor<AddressLocationInfo, AddressResolutionModel, AddressModel,
        AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> {

    /**
     * These named beans shadow the parent's converter fields. The getter overrides below return
     * them, so the pipeline uses these rather than anything set through the parent's setters.
     */
    @Resource(name = "addressModelToDelegatedAddressLocationInfoConverter")
    private AvalaraConverter inputConverter;

    @Resource(name = "addressResolutionToAddressVerificationResultDataConverter")
    private AvalaraConverter outputConverter;

    private final static Logger LOG = LoggerFactory.getLogger(AVSExecutor.class);


    @Override
    protected AddressResolutionModel processAvalaraRequest(AddressLocationInfo avlaraPojo,
                                                           Optional<AvalaraSettingsModel> avalaraSettings) {
        // A fresh client and API object are built on every request from the settings passed in, so
        // each call follows the settings given to it.
        AddressesApi api = getAvalaraApiFactory().createAddressApi(this.createClientFromSettings(avalaraSettings));
        try {
            AddressResolutionModel resolvedAddress = api.resolveAddress(avlaraPojo.getLine1(),
                    avlaraPojo.getLine2(),
                    avlaraPojo.getLine3(),
                    avlaraPojo.getCity(),
                    avlaraPojo.getRegion(),
                    avlaraPojo.getPostalCode(),
                    avlaraPojo.getCountry(),
                    null,
                    avlaraPojo.getLatitude(),
                    avlaraPojo.getLongitude(),
                    "sampleClient");
            // A plain location object returns the raw resolution. A delegate request is wrapped
            // with its original item, and the cast requires that item to be an AddressModel.
            if (!(avlaraPojo instanceof DelegateAvalaraResponseObject)) {
                return resolvedAddress;
            }
            return new DelegateAddressResolutionModel(resolvedAddress,
                    (AddressModel) ((DelegateAvalaraResponseObject) avlaraPojo).getOriginalHybrisItem());
        } catch (ApiException e) {
            // Only ApiException is caught. It is logged with the request and falls through to
            // null, which doExecute turns into Optional.empty(); other exceptions propagate.
            LOG.error("Error resolving address avalara Quote: {} ", avlaraPojo, e);
        }
        return null;
    }


    @Override
    public AvalaraConverter<AddressModel, AddressLocationInfo> getInputConverter() {
        return inputConverter;
    }

    @Override
    public AvalaraConverter<AddressResolutionModel,
            AddressVerificationResultData<AddressVerificationDecision,
                    AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> getOutputConverter() {
        return outputConverter;
    }

}
