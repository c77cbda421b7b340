/*
 * Pairs an AddressLocationInfo from the REST model with the AddressModel it describes, so code
 * holding the response can get back to the platform address. The class extends AddressLocationInfo
 * so it can be passed wherever one is expected, but each accessor overridden here reads or writes
 * the wrapped delegate instead of the fields inherited from the superclass. The delegate and the
 * address model are set in the constructor and can be replaced through the interface setters;
 * equals, hashCode and toString also go to the delegate.
 */
package com.zenlevo.avalara.custommodels.impl;

import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avlara.rest.model.AddressLocationInfo;

import de.hybris.platform.core.model.user.AddressModel;

/**
 * Implementation for the {@link AddressLocationInfo} model
 */
public class DelegateAddressLocationInfo extends AddressLocationInfo
		implements DelegateAvalaraResponseObject<AddressLocationInfo, AddressModel>
{
	/**
	 * Platform address this response belongs to; it is only stored and returned, never read by the
	 * forwarding methods.
	 */
	private AddressModel addressModel;
	/**
	 * Object that actually holds the location data; it must be non-null before any accessor,
	 * equals, hashCode or toString is called, since each of them dereferences it.
	 */
	private AddressLocationInfo delegate;

	public DelegateAddressLocationInfo(final AddressLocationInfo delegate, final AddressModel addressModel)
	{
		// Inherited fields keep their defaults and go unused, because every overridden getter and
		// setter bypasses them.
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
	public AddressLocationInfo getDelegate()
	{
		return delegate;
	}

	@Override
	public void setDelegate(final AddressLocationInfo delegate)
	{
		this.delegate = delegate;
	}

	/**
	 * Fluent setters return whatever the delegate returns, not this wrapper, so a chain like
	 * wrapper.line1(a).city(b) continues on that returned object and the AddressModel link is not
	 * carried along.
	 */
	@Override
	public AddressLocationInfo locationCode(final String locationCode)
	{
		return delegate.locationCode(locationCode);
	}

	@Override
	public String getLocationCode()
	{
		return delegate.getLocationCode();
	}

	@Override
	public void setLocationCode(final String locationCode)
	{
		delegate.setLocationCode(locationCode);
	}

	@Override
	public AddressLocationInfo line1(final String line1)
	{
		return delegate.line1(line1);
	}

	@Override
	public String getLine1()
	{
		return delegate.getLine1();
	}

	@Override
	public void setLine1(final String line1)
	{
		delegate.setLine1(line1);
	}

	@Override
	public AddressLocationInfo line2(final String line2)
	{
		return delegate.line2(line2);
	}

	@Override
	public String getLine2()
	{
		return delegate.getLine2();
	}

	@Override
	public void setLine2(final String line2)
	{
		delegate.setLine2(line2);
	}

	@Override
	public AddressLocationInfo line3(final String line3)
	{
		return delegate.line3(line3);
	}

	@Override
	public String getLine3()
	{
		return delegate.getLine3();
	}

	@Override
	public void setLine3(final String line3)
	{
		delegate.setLine3(line3);
	}

	@Override
	public AddressLocationInfo city(final String city)
	{
		return delegate.city(city);
	}

	@Override
	public String getCity()
	{
		return delegate.getCity();
	}

	@Override
	public void setCity(final String city)
	{
		delegate.setCity(city);
	}

	@Override
	public AddressLocationInfo region(final String region)
	{
		return delegate.region(region);
	}

	@Override
	public String getRegion()
	{
		return delegate.getRegion();
	}

	@Override
	public void setRegion(final String region)
	{
		delegate.setRegion(region);
	}

	@Override
	public AddressLocationInfo country(final String country)
	{
		return delegate.country(country);
	}

	@Override
	public String getCountry()
	{
		return delegate.getCountry();
	}

	@Override
	public void setCountry(final String country)
	{
		delegate.setCountry(country);
	}

	@Override
	public AddressLocationInfo postalCode(final String postalCode)
	{
		return delegate.postalCode(postalCode);
	}

	@Override
	public String getPostalCode()
	{
		return delegate.getPostalCode();
	}

	@Override
	public void setPostalCode(final String postalCode)
	{
		delegate.setPostalCode(postalCode);
	}

	@Override
	public AddressLocationInfo latitude(final Double latitude)
	{
		return delegate.latitude(latitude);
	}

	@Override
	public Double getLatitude()
	{
		return delegate.getLatitude();
	}

	@Override
	public void setLatitude(final Double latitude)
	{
		delegate.setLatitude(latitude);
	}

	@Override
	public AddressLocationInfo longitude(final Double longitude)
	{
		return delegate.longitude(longitude);
	}

	@Override
	public Double getLongitude()
	{
		return delegate.getLongitude();
	}

	@Override
	public void setLongitude(final Double longitude)
	{
		delegate.setLongitude(longitude);
	}

	/**
	 * Another wrapper is unwrapped to its delegate before comparing, so two wrappers around equal
	 * delegates are equal even when their AddressModels differ; any other object is passed to the
	 * delegate's equals as is.
	 */
	@Override
	public boolean equals(final Object o)
	{
		return delegate.equals(o instanceof DelegateAddressLocationInfo ? ((DelegateAddressLocationInfo) o).delegate : o);
	}

	/**
	 * Matches equals by hashing the delegate alone, which keeps equal wrappers in the same hash
	 * bucket.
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
