/*
 * Decides whether an order's taxes go to the external Avalara calculation. Four checks are chained
 * with short-circuit AND: net pricing, the store's external-tax flag, a tax address from the
 * injected address strategy, and the tax-enabled flag on the Avalara settings fetched through the
 * connector service. The first check that fails ends the decision.
 */
package com.zenlevo.avalara.service.strategies.impl;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.ArvatoAvalaraTaxConnectorService;
import com.zenlevo.avalara.service.strategies.TaxDeliveryAddressStrategy;

import de.hybris.platform.commerceservices.externaltax.DecideExternalTaxesStrategy;
import de.hybris.platform.core.model.order.AbstractOrderModel;

import java.util.Optional;

import javax.annotation.Resource;

public class AvalaraDecideExternalTaxesStrategy implements DecideExternalTaxesStrategy
{

	@Resource
	private TaxDeliveryAddressStrategy taxDeliveryAddressStrategy;

	@Resource(name = "arvatoAvalaraTaxConnectorService")
	private ArvatoAvalaraTaxConnectorService taxConnectorService;

	@Override
	public boolean shouldCalculateExternalTaxes(final AbstractOrderModel abstractOrder)
	{
		// Boolean.TRUE.equals treats a null net or store flag as false instead of failing on
		// unboxing. The cheap flag checks run before the address lookup and the settings fetch.
		return Boolean.TRUE.equals(abstractOrder.getNet())
				&& Boolean.TRUE.equals(abstractOrder.getStore().getExternalTaxEnabled())
				&& getTaxDeliveryAddressStrategy().getDeliveryAddressForOrder(abstractOrder).isPresent()
				&& isAvalaraTaxEnabled(abstractOrder);

	}

	protected boolean isAvalaraTaxEnabled(final AbstractOrderModel abstractOrder)
	{
		final Optional<AvalaraSettingsModel> settings = taxConnectorService.getAvalaraSettings(Optional.of(abstractOrder));
		if (settings.isPresent() && settings.get().isTaxEnabled())
		{
			return true;
		}
		return false;
	}

	public TaxDeliveryAddressStrategy getTaxDeliveryAddressStrategy()
	{
		return taxDeliveryAddressStrategy;
	}

	public void setTaxDeliveryAddressStrategy(final TaxDeliveryAddressStrategy taxDeliveryAddressStrategy)
	{
		this.taxDeliveryAddressStrategy = taxDeliveryAddressStrategy;
	}

}
