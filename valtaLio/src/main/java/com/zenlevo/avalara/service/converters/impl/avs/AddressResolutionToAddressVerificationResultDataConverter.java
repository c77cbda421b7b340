/*
 * Turns an address-validation response into a verification result holding suggested addresses,
 * field errors and a decision. Each validated address that differs from the submitted one is
 * converted into an AddressModel. When the response wraps an original address, that address's
 * name, title and phone fields are copied onto the suggestion. Each service message is passed
 * through the field-error converter, and null results are dropped. The decision then follows from
 * which of the two lists are non-empty, with errors checked before suggestions.
 */
package com.zenlevo.avalara.service.converters.impl.avs;

import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.AddressInfo;
import com.zenlevo.avlara.rest.model.AddressResolutionModel;
import com.zenlevo.avlara.rest.model.AvaTaxMessage;
import com.zenlevo.avlara.rest.model.ValidatedAddressInfo;

import de.hybris.platform.commerceservices.address.AddressErrorCode;
import de.hybris.platform.commerceservices.address.AddressFieldType;
import de.hybris.platform.commerceservices.address.AddressVerificationDecision;
import de.hybris.platform.commerceservices.address.data.AddressFieldErrorData;
import de.hybris.platform.commerceservices.address.data.AddressVerificationResultData;
import de.hybris.platform.core.model.user.AddressModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Converter which takes validating service response and shows it as Verification result.
 */
public class AddressResolutionToAddressVerificationResultDataConverter
        implements AvalaraConverter<AddressResolutionModel,
        AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>> {

    /**
     * Builds an AddressModel from each validated address judged changed. When the input is a
     * delegate response, setters are called on its result, so it has to return a non-null model
     * there.
     */
    @Resource(name = "validatedAddressToSuggestedAddressConverter")
    private AvalaraConverter<ValidatedAddressInfo, AddressModel> validatedAddressConverter;

    /**
     * Maps one service message to a field error. A null result means the message is not treated as
     * a field error and is left out of the list.
     */
    @Resource(name = "avaTaxMessageToFieldErrorConverter")
    private AvalaraConverter<AvaTaxMessage, AddressFieldErrorData<AddressFieldType, AddressErrorCode>> fieldErrorConverter;

    /**
     * {@inheritDoc}
     */
    @Override
    public AddressVerificationResultData convert(final AddressResolutionModel input) {
        final AddressVerificationResultData<AddressVerificationDecision, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>
                answer = new AddressVerificationResultData<>();
        // Both lists start empty and are always set on the answer, so callers get empty lists
        // rather than null when nothing is suggested or wrong.
        final List<AddressModel> suggestedAddresses = new ArrayList<>();
        final List<AddressFieldErrorData<AddressFieldType, AddressErrorCode>> fieldErrors = new ArrayList<>();

        // get validated addresses
        final List<ValidatedAddressInfo> validatedAddresses = input.getValidatedAddresses() != null
                ? input.getValidatedAddresses()
                : Collections.EMPTY_LIST;
        // get field level errors if any
        final List<AvaTaxMessage> messages = !CollectionUtils.isEmpty(input.getMessages()) ? input.getMessages() : Collections.EMPTY_LIST;

        // get suggested addresses
        for (final ValidatedAddressInfo validatedAddress : validatedAddresses) {
            // Only addresses that differ from the submitted address in at least one compared field
            // become suggestions, so an unchanged echo of the input is never offered back.
            if (isAddressChanged(validatedAddress, input.getAddress())) {
                final AddressModel convertedValidatedAddress = validatedAddressConverter.convert(validatedAddress);
                // The validated address carries only location data, so the names, title and phones
                // come from the original address held by the delegate. A plain response keeps
                // whatever the inner converter set for these fields.
                if (input instanceof DelegateAvalaraResponseObject) {
                    final AddressModel originalAddress = (AddressModel) ((DelegateAvalaraResponseObject) input).
                            getOriginalHybrisItem();
                    convertedValidatedAddress.setFirstname(originalAddress.getFirstname());
                    convertedValidatedAddress.setLastname(originalAddress.getLastname());
                    convertedValidatedAddress.setTitle(originalAddress.getTitle());
                    convertedValidatedAddress.setPhone1(originalAddress.getPhone1());
                    convertedValidatedAddress.setPhone2(originalAddress.getPhone2());
                }
                suggestedAddresses.add(convertedValidatedAddress);
            }
        }

        // obtain errors if any
        for (final AvaTaxMessage message : messages) {
            final AddressFieldErrorData<AddressFieldType, AddressErrorCode> convertedError = fieldErrorConverter.convert(message);
            if (convertedError != null) {
                fieldErrors.add(convertedError);
            }
        }

        // load built items into answer
        answer.setSuggestedAddresses(suggestedAddresses);
        answer.setFieldErrors(fieldErrors);

        // calculate decision automatically
        if (CollectionUtils.isEmpty(suggestedAddresses) && CollectionUtils.isEmpty(fieldErrors)) {
            // Example: no suggestions and no errors give ACCEPT. One error with two suggestions
            // gives REJECT, because errors are tested first. Suggestions alone give REVIEW. The
            // three branches cover every combination, so a decision is always set.
            answer.setDecision(AddressVerificationDecision.ACCEPT);
        } else if (CollectionUtils.isNotEmpty(fieldErrors)) {
            answer.setDecision(AddressVerificationDecision.REJECT);
        } else if (CollectionUtils.isNotEmpty(suggestedAddresses)) {
            answer.setDecision(AddressVerificationDecision.REVIEW);
        }

        return answer;
    }

    /**
     * Returns <code>true</code> in case if there is change between suggested and original addresses
     *
     * @param suggestedAddress suggested address (not null)
     * @param originalAddress  original address (not null)
     * @return <code>true</code> in case if there is changes between the addresses, otherwise returns <code>false</code>
     */
    protected boolean isAddressChanged(final ValidatedAddressInfo suggestedAddress, final AddressInfo originalAddress) {
        // Compares seven fields without regard to case, after mapping null or empty values to "",
        // so null and "" count as equal. Postal codes are cut to their first five characters
        // before comparing, so "12345-6789" and "12345" match. Any one differing field makes the
        // address count as changed.
        return StringUtils.compare(
                StringUtils.upperCase(StringUtils.isEmpty(suggestedAddress.getCity()) ? "" : suggestedAddress.getCity()),
                StringUtils.upperCase(StringUtils.isEmpty(originalAddress.getCity()) ? "" : originalAddress.getCity())) != 0
                || StringUtils.compare(
                StringUtils.upperCase(StringUtils.isEmpty(suggestedAddress.getCountry()) ? "" : suggestedAddress.getCountry()),
                StringUtils.upperCase(StringUtils.isEmpty(originalAddress.getCountry()) ? "" : originalAddress.getCountry())) != 0
                || StringUtils.compare(
                StringUtils.upperCase(StringUtils.isEmpty(suggestedAddress.getLine1()) ? "" : suggestedAddress.getLine1()),
                StringUtils.upperCase(StringUtils.isEmpty(originalAddress.getLine1()) ? "" : originalAddress.getLine1())) != 0
                || StringUtils.compare(
                StringUtils.upperCase(StringUtils.isEmpty(suggestedAddress.getLine2()) ? "" : suggestedAddress.getLine2()),
                StringUtils.upperCase(StringUtils.isEmpty(originalAddress.getLine2()) ? "" : originalAddress.getLine2())) != 0
                || StringUtils.compare(
                StringUtils.upperCase(StringUtils.isEmpty(suggestedAddress.getLine3()) ? "" : suggestedAddress.getLine3()),
                StringUtils.upperCase(StringUtils.isEmpty(originalAddress.getLine3()) ? "" : originalAddress.getLine3())) != 0
                || StringUtils.compare(
                StringUtils.upperCase(StringUtils.isEmpty(suggestedAddress.getPostalCode()) ? "" :
                        StringUtils.truncate(suggestedAddress.getPostalCode(), 5)),
                StringUtils.upperCase(StringUtils.isEmpty(originalAddress.getPostalCode()) ? "" :
                        StringUtils.truncate(originalAddress.getPostalCode(), 5))) != 0
                || StringUtils.compare(
                StringUtils.upperCase(StringUtils.isEmpty(suggestedAddress.getRegion()) ? "" : suggestedAddress.getRegion()),
                StringUtils.upperCase(StringUtils.isEmpty(originalAddress.getRegion()) ? "" : originalAddress.getRegion())) != 0;
    }
}
