package com.zenlevo.avalara.service;

import com.zenlevo.avalara.model.AvalaraSettingsModel;

import de.hybris.platform.commerceservices.externaltax.CalculateExternalTaxesStrategy;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;

import java.util.Optional;

/**
 * Avalara service which integrates tax calculation.
 */
public interface ArvatoAvalaraTaxConnectorService extends CalculateExternalTaxesStrategy {
    /**
     * Ping to ensure service is online and that we can connect (authenticate) with current credentials.
     * @return Optional not empty in case if service is up and credentials are correct.
     */
    Optional<Boolean> ping();

    /**
     * Adjusts a transaction.
     * @param order order to tax for
     * @return extended tax document
     */
    Optional<ExternalTaxDocument> adjust(AbstractOrderModel order);

    /**
     * Cancels a transaction.
     * @param order cancel order
     * @return document
     */
    Optional<ExternalTaxDocument> cancel(AbstractOrderModel order);

    /**
     * Determines if a transaction exists for the order.
     * @param order order to check for existence
     * @return document if exists
     */
    Optional<ExternalTaxDocument> exists(AbstractOrderModel order);

    /**
     * Invoices the transactions of the order.
     * @param order order to invoice
     * @return document
     */
    Optional<ExternalTaxDocument> invoice(AbstractOrderModel order);

    /**
     * Posts a transaction to the tax filings.
     * @param order order to commit to tax filings
     * @return document
     */
    Optional<ExternalTaxDocument> post(AbstractOrderModel order);

    /**
     * Sends the order as a quotation transaction.
     * @param order order to send a quote for
     * @return document
     */
    Optional<ExternalTaxDocument> quote(AbstractOrderModel order);

    /**
     * Looks up Avalara settings for a given order.
     * @param order for base store base Avalara settings lookup
     * @return settings if defined
     */
    Optional<AvalaraSettingsModel> getAvalaraSettings(Optional<AbstractOrderModel> order);
}
