package de.hybris.platform.commerceservices.address;

import de.hybris.platform.commerceservices.address.data.AddressVerificationResultData;
import de.hybris.platform.core.model.user.AddressModel;

/**
 * Stand-in of the platform's address verification service for this project.
 *
 * @param <D> the decision type
 * @param <F> the field error type
 */
public interface AddressVerificationService<D, F>
{
	AddressVerificationResultData<D, F> verifyAddress(AddressModel addressModel);

	boolean isCustomerAllowedToIgnoreSuggestions();
}
