package com.zenlevo.avalara.service.converters.impl.avs;

import com.zenlevo.avalara.custommodels.impl.DelegateAddressLocationInfo;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.AddressLocationInfo;

import de.hybris.platform.core.model.user.AddressModel;

import javax.annotation.Resource;

/**
 * Complex converter which:
 * 1. Takes AddressModel and gets AddressLocationInfo using the inner converter
 * 2. Returns the AddressLocationInfo wrapped in a delegate object which
 * knows the original AddressModel.
 */
public class AddressModelToDelegatedAddressLocationInfoConverter
        implements AvalaraConverter<AddressModel, AddressLocationInfo> {

    /**
     * Injected by bean name. This bean does the actual field mapping, and this class only wraps
     * its result.
     */
    @Resource(name = "addressModelToAddressLocationInfoConverter")
    private AvalaraConverter<AddressModel, AddressLocationInfo> innerConverter;

    /**
     * {@inheritDoc}
     */
    @Override
    public AddressLocationInfo convert(final AddressModel input) {
        // The wrapper keeps the source AddressModel reachable from the converted info, next to the
        // data sent out.
        return new DelegateAddressLocationInfo(innerConverter.convert(input), input);
    }
}
