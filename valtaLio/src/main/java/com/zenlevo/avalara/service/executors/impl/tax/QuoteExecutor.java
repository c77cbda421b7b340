/*
 * Requests a tax quote from Avalara for an order that the injected input converter has already
 * turned into a CreateTransactionModel. processAvalaraRequest marks the request as a sales order
 * and fills in company code and business identification number from the optional settings. It
 * unwraps a delegate request to its inner model and sends it through a TransactionsApi built from
 * those same settings. The response is wrapped with the original order item for the output
 * converter; an ApiException is logged and yields null instead of propagating.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.constants.ValtaLioConstants;
import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avalara.custommodels.impl.DelegateCreateTransactionModel;
import com.zenlevo.avalara.custommodels.impl.DelegateTransactionModel;
import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.ApiException;
import com.zenlevo.avlara.rest.api.TransactionsApi;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.TransactionModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;

import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuoteExecutor extends TransactionModelExecutor {


    @Resource(name = "orderToTransactionModelConverter")
    private AvalaraConverter inputConverter;

    @Resource(name = "transactionModelToTaxDocConverter")
    private AvalaraConverter outputConverter;

    private static final Logger LOG = LoggerFactory.getLogger(QuoteExecutor.class);

    @Override
    protected TransactionModel processAvalaraRequest(final CreateTransactionModel avlaraPojo, final Optional<AvalaraSettingsModel> settings) {

        avlaraPojo.setType(CreateTransactionModel.TypeEnum.SALESORDER);
        // Without settings the constant default company code is used; with settings their company
        // code is taken as is, even when it is null.
        final String companyCode = settings.isPresent() ? settings.get().getCompanyCode() : ValtaLioConstants.DEFAULT_COMPANY_CODE;
        avlaraPojo.setCompanyCode(companyCode);
        // A blank or absent VAT id is sent as an empty string, never as null.
        avlaraPojo.setBusinessIdentificationNo(settings.isPresent() && !StringUtils.isBlank(settings.get().getVatId()) ? settings.get().getVatId() : "");

        // Only a delegate request carries the source order; a plain CreateTransactionModel leaves
        // originalModel null, and that null is still passed into the wrapped response.
        final AbstractOrderModel originalModel = (avlaraPojo instanceof DelegateAvalaraResponseObject)
                ? (AbstractOrderModel) (((DelegateAvalaraResponseObject) avlaraPojo).getOriginalHybrisItem()) : null;

        final TransactionsApi transactionApi = getAvalaraApiFactory().createTransactionApi(createClientFromSettings(settings));
        try {
            return new DelegateTransactionModel(transactionApi.createTransaction(getDelegatedTransaction(avlaraPojo), "",ValtaLioConstants.ARVATO_AVALARA_CLIENT), originalModel);
        } catch (final ApiException e) {
            LOG.error("Error getting avalara Quote: {} ", e);
            return null;
        }
    }


    /**
     * Returns the argument unchanged unless it is a delegate, in which case the inner model is
     * what gets sent to createTransaction.
     */
    private CreateTransactionModel getDelegatedTransaction(final CreateTransactionModel transaction) {
        return !(transaction instanceof DelegateAvalaraResponseObject) ? transaction : ((DelegateCreateTransactionModel) transaction).getDelegate();
    }


    @Override
    public AvalaraConverter<AbstractOrderModel, CreateTransactionModel> getInputConverter() {
        return inputConverter;
    }

    @Override
    public AvalaraConverter<TransactionModel, ExternalTaxDocument> getOutputConverter() {
        return outputConverter;
    }

}
