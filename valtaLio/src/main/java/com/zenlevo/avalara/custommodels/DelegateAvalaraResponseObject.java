package com.zenlevo.avalara.custommodels;

import de.hybris.platform.core.model.ItemModel;

/**
 * This interface is created for the custom model implementation where Hybris original model is required along with
 * the Avalara response model. The developers can extend this model and implement the delegate method for
 * easier conversion from delegate to hybris model
 * 
 * @param <T>
 *           The type of generated model by the Avalara Lib
 * @param <H>
 *           The type of original Hybris Model
 */
public interface DelegateAvalaraResponseObject<T, H extends ItemModel>
{
	/**
	 * The hybris item and the delegate are set separately; replacing one leaves the other in
	 * place.
	 */
	public void setOriginalHybrisItem(H hybrisItem);

	public H getOriginalHybrisItem();

	/**
	 * Returns the wrapped library object that holds the response data.
	 */
	public T getDelegate();

	public void setDelegate(T delegate);
}
