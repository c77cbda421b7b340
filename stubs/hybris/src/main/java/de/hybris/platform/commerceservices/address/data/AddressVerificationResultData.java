package de.hybris.platform.commerceservices.address.data;

import de.hybris.platform.core.model.user.AddressModel;

import java.util.List;

/**
 * Stand-in of the platform's address verification result for this project.
 *
 * @param <D> the decision type
 * @param <F> the field error type
 */
public class AddressVerificationResultData<D, F>
{
	private D decision;
	private List<AddressModel> suggestedAddresses;
	private List<F> fieldErrors;

	public D getDecision()
	{
		return decision;
	}

	public void setDecision(final D decision)
	{
		this.decision = decision;
	}

	public List<AddressModel> getSuggestedAddresses()
	{
		return suggestedAddresses;
	}

	public void setSuggestedAddresses(final List<AddressModel> suggestedAddresses)
	{
		this.suggestedAddresses = suggestedAddresses;
	}

	public List<F> getFieldErrors()
	{
		return fieldErrors;
	}

	public void setFieldErrors(final List<F> fieldErrors)
	{
		this.fieldErrors = fieldErrors;
	}
}
