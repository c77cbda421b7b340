package de.hybris.platform.commerceservices.externaltax;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.user.AddressModel;

/**
 * Stand-in of the platform's tax area lookup for this project: an order's tax area is the country of its delivery
 * address.
 */
public class TaxAreaLookupStrategy
{
	/**
	 * @return the isocode of the delivery address's country, or null when the order has no such country
	 */
	public String getTaxAreaForOrder(final AbstractOrderModel order)
	{
		final AddressModel address = order.getDeliveryAddress();
		return address != null && address.getCountry() != null ? address.getCountry().getIsocode() : null;
	}
}
