package de.hybris.platform.storelocator.model;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.user.AddressModel;

/**
 * Stand-in of the platform's PointOfService model for this project: the attributes that the project uses.
 */
public class PointOfServiceModel extends ItemModel
{
	public static final String _TYPECODE = "PointOfService";

	private AddressModel address;

	public AddressModel getAddress()
	{
		return address;
	}

	public void setAddress(final AddressModel address)
	{
		this.address = address;
	}
}
