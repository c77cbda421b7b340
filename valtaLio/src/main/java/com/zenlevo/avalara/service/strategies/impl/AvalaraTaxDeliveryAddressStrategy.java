/*
 * Picks the address that taxes are calculated for. It uses the order's own delivery address when
 * that is set. Otherwise it uses the address of the point of service whose entries carry the
 * largest summed total price. Empty is returned when neither yields an address.
 */
package com.zenlevo.avalara.service.strategies.impl;

import com.zenlevo.avalara.service.strategies.TaxDeliveryAddressStrategy;

import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

public class AvalaraTaxDeliveryAddressStrategy implements TaxDeliveryAddressStrategy
{

	@Override
	public Optional<AddressModel> getDeliveryAddressForOrder(final AbstractOrderModel orderModel)
	{
		Optional<AddressModel> address = Optional.empty();
		if (orderModel.getDeliveryAddress() != null)
		{

			address = Optional.of(orderModel.getDeliveryAddress());

		}
		else
		{
			// Reached only when there is no delivery address. With no entries, or no entry tied to
			// a point of service, the result stays empty.
			if (CollectionUtils.isNotEmpty(orderModel.getEntries())
					&& orderModel.getEntries().stream().anyMatch(e -> e.getDeliveryPointOfService() != null))
			{
				// sum the entry totals per point of service and use the address of the largest one
				final Map<PointOfServiceModel, Double> posMap = new HashMap<>();

				for (final AbstractOrderEntryModel oe : orderModel.getEntries().stream()
						.filter(e -> e.getDeliveryPointOfService() != null).collect(Collectors.toList()))
				{
					// Totals add up per point of service: entries of 200 and 150 at A and one of
					// 300 at B give A 350 and B 300, so A wins.
					if (posMap.containsKey(oe.getDeliveryPointOfService()))
					{
						posMap.put(oe.getDeliveryPointOfService(), posMap.get(oe.getDeliveryPointOfService()) + oe.getTotalPrice());
					}
					else
					{
						posMap.put(oe.getDeliveryPointOfService(), oe.getTotalPrice());
					}
				}

				if (MapUtils.isNotEmpty(posMap))
				{
					// ofNullable keeps the result empty when the winning point of service has no
					// address.
					address = Optional
							.ofNullable(Collections.max(posMap.entrySet(), Comparator.comparingDouble(Map.Entry::getValue)).getKey()
									.getAddress());
				}

			}
		}
		return address;
	}
}
