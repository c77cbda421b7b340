package de.hybris.platform.commerceservices.externaltax;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;

/**
 * Stand-in of the platform's strategy that calculates an order's taxes externally, for this project.
 */
public interface CalculateExternalTaxesStrategy
{
	ExternalTaxDocument calculateExternalTaxes(AbstractOrderModel abstractOrder);
}
