/*
 * Pairs an AddressResolutionModel from the REST model with the AddressModel that was sent for
 * resolution, so the validated addresses, coordinates, tax authorities and messages can be matched
 * back to the platform address. It extends AddressResolutionModel to be usable wherever one is
 * expected, while each accessor overridden here, including the list adders, forwards to the
 * wrapped delegate rather than to inherited state. equals, hashCode and toString are also taken
 * from the delegate.
 */
package com.zenlevo.avalara.custommodels.impl;

import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avlara.rest.model.AddressInfo;
import com.zenlevo.avlara.rest.model.AddressResolutionModel;
import com.zenlevo.avlara.rest.model.AvaTaxMessage;
import com.zenlevo.avlara.rest.model.CoordinateInfo;
import com.zenlevo.avlara.rest.model.TaxAuthorityInfo;
import com.zenlevo.avlara.rest.model.ValidatedAddressInfo;

import de.hybris.platform.core.model.user.AddressModel;

import java.util.List;

/**
 * Implementation for the {@link AddressResolutionModel} Model
 */
public class DelegateAddressResolutionModel extends AddressResolutionModel
		implements DelegateAvalaraResponseObject<AddressResolutionModel, AddressModel>
{
	/**
	 * Platform address linked to this result; the forwarding methods never read it, so it takes no
	 * part in equality or hashing.
	 */
	private AddressModel addressModel;
	/**
	 * Holds the resolution data; any forwarding call throws NullPointerException if it is null.
	 */
	private AddressResolutionModel delegate;

	public DelegateAddressResolutionModel(final AddressResolutionModel delegate, final AddressModel addressModel)
	{
		// Superclass fields stay at their defaults, as no overridden accessor touches them.
		super();
		this.delegate = delegate;
		this.addressModel = addressModel;
	}

	@Override
	public void setOriginalHybrisItem(final AddressModel hybrisItem)
	{
		this.addressModel = hybrisItem;

	}

	@Override
	public AddressModel getOriginalHybrisItem()
	{
		return this.addressModel;
	}

	@Override
	public AddressResolutionModel getDelegate()
	{
		return delegate;
	}

	@Override
	public void setDelegate(final AddressResolutionModel delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public AddressResolutionModel address(final AddressInfo address)
	{
		return delegate.address(address);
	}

	@Override
	public AddressInfo getAddress()
	{
		return delegate.getAddress();
	}

	@Override
	public void setAddress(final AddressInfo address)
	{
		delegate.setAddress(address);
	}

	/**
	 * Passes the caller's list straight to the delegate; whatever list the delegate then keeps is
	 * what getValidatedAddresses on this wrapper returns.
	 */
	@Override
	public AddressResolutionModel validatedAddresses(final List<ValidatedAddressInfo> validatedAddresses)
	{
		return delegate.validatedAddresses(validatedAddresses);
	}

	/**
	 * Adding items goes through the delegate, so whatever the delegate does with the item is what
	 * this wrapper's getValidatedAddresses then reports.
	 */
	@Override
	public AddressResolutionModel addValidatedAddressesItem(final ValidatedAddressInfo validatedAddressesItem)
	{
		return delegate.addValidatedAddressesItem(validatedAddressesItem);
	}

	@Override
	public List<ValidatedAddressInfo> getValidatedAddresses()
	{
		return delegate.getValidatedAddresses();
	}

	@Override
	public void setValidatedAddresses(final List<ValidatedAddressInfo> validatedAddresses)
	{
		delegate.setValidatedAddresses(validatedAddresses);
	}

	@Override
	public AddressResolutionModel coordinates(final CoordinateInfo coordinates)
	{
		return delegate.coordinates(coordinates);
	}

	@Override
	public CoordinateInfo getCoordinates()
	{
		return delegate.getCoordinates();
	}

	@Override
	public void setCoordinates(final CoordinateInfo coordinates)
	{
		delegate.setCoordinates(coordinates);
	}

	/**
	 * ResolutionQualityEnum is named without qualification because it is a member type inherited
	 * from AddressResolutionModel.
	 */
	@Override
	public AddressResolutionModel resolutionQuality(final ResolutionQualityEnum resolutionQuality)
	{
		return delegate.resolutionQuality(resolutionQuality);
	}

	@Override
	public ResolutionQualityEnum getResolutionQuality()
	{
		return delegate.getResolutionQuality();
	}

	@Override
	public void setResolutionQuality(final ResolutionQualityEnum resolutionQuality)
	{
		delegate.setResolutionQuality(resolutionQuality);
	}

	@Override
	public AddressResolutionModel taxAuthorities(final List<TaxAuthorityInfo> taxAuthorities)
	{
		return delegate.taxAuthorities(taxAuthorities);
	}

	@Override
	public AddressResolutionModel addTaxAuthoritiesItem(final TaxAuthorityInfo taxAuthoritiesItem)
	{
		return delegate.addTaxAuthoritiesItem(taxAuthoritiesItem);
	}

	@Override
	public List<TaxAuthorityInfo> getTaxAuthorities()
	{
		return delegate.getTaxAuthorities();
	}

	@Override
	public void setTaxAuthorities(final List<TaxAuthorityInfo> taxAuthorities)
	{
		delegate.setTaxAuthorities(taxAuthorities);
	}

	@Override
	public AddressResolutionModel messages(final List<AvaTaxMessage> messages)
	{
		return delegate.messages(messages);
	}

	@Override
	public AddressResolutionModel addMessagesItem(final AvaTaxMessage messagesItem)
	{
		return delegate.addMessagesItem(messagesItem);
	}

	@Override
	public List<AvaTaxMessage> getMessages()
	{
		return delegate.getMessages();
	}

	@Override
	public void setMessages(final List<AvaTaxMessage> messages)
	{
		delegate.setMessages(messages);
	}

	/**
	 * A DelegateAddressResolutionModel argument is reduced to its delegate first, so wrappers
	 * around equal results compare equal regardless of the linked AddressModel.
	 */
	@Override
	public boolean equals(final Object o)
	{
		return delegate.equals(o instanceof DelegateAddressResolutionModel ? ((DelegateAddressResolutionModel) o).delegate : o);
	}

	/**
	 * Hashes the delegate only, consistent with equals ignoring the AddressModel.
	 */
	@Override
	public int hashCode()
	{
		return delegate.hashCode();
	}

	@Override
	public String toString()
	{
		return delegate.toString();
	}
}
