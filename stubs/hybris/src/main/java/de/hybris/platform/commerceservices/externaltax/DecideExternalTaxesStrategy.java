package de.hybris.platform.commerceservices.externaltax;

import de.hybris.platform.core.model.order.AbstractOrderModel;

/**
 * Stand-in of the platform's strategy that decides whether an order's taxes are calculated externally, for this
 * project.
 */
public interface DecideExternalTaxesStrategy
{
	boolean shouldCalculateExternalTaxes(AbstractOrderModel abstractOrder);
}
