/*
 * Contract for choosing the address an order's taxes are calculated for, or empty when none
 * applies.
 */
package com.zenlevo.avalara.service.strategies;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.user.AddressModel;

import java.util.Optional;

public interface TaxDeliveryAddressStrategy
{
	Optional<AddressModel> getDeliveryAddressForOrder(AbstractOrderModel orderModel);
}
