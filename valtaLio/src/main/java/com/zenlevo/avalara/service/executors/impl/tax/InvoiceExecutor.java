/*
 * Turns an order's transaction request into a sales invoice at the tax service and wraps the reply
 * with the order it came from. The request arrives already built. This class sets the invoice
 * type, company code and VAT-based business id on it, unwraps any delegate, and sends it through a
 * TransactionsApi made from the current settings. The two converter fields are injected by field
 * name, so they resolve to the same beans PostExecutor names explicitly: one turns orders into
 * requests and one turns the reply into a tax document.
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

import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates a sales invoice transaction through the Avalara REST api.
 *
 */
public class InvoiceExecutor extends TransactionModelExecutor
{
	private static final Logger LOG = LoggerFactory.getLogger(InvoiceExecutor.class);

	@Resource
	private AvalaraConverter orderToTransactionModelConverter;

	@Resource
	private AvalaraConverter transactionModelToTaxDocConverter;

	@Override
	protected TransactionModel processAvalaraRequest(final CreateTransactionModel avlaraPojo,
			final Optional<AvalaraSettingsModel> settings)
	{
		avlaraPojo.setType(CreateTransactionModel.TypeEnum.SALESINVOICE);
		// Without settings, the default company code constant is used.
		avlaraPojo.setCompanyCode(settings.isPresent() ? settings.get().getCompanyCode() : ValtaLioConstants.DEFAULT_COMPANY_CODE);
		// An absent or blank VAT id becomes an empty string, never null.
		avlaraPojo.setBusinessIdentificationNo(settings.isPresent() && !StringUtils.isBlank(settings.get().getVatId())
				? settings.get().getVatId() : "");
		final TransactionsApi transactionApi = getAvalaraApiFactory().createTransactionApi(createClientFromSettings(settings));
		// Only a delegate request carries the original order. A plain CreateTransactionModel
		// yields null here, and that null is still wrapped into the result.
		final AbstractOrderModel originalModel = avlaraPojo instanceof DelegateAvalaraResponseObject
				? ((AbstractOrderModel) ((DelegateAvalaraResponseObject) avlaraPojo).getOriginalHybrisItem()) : null;
		try
		{
			// The delegate wrapper itself is never sent: getDelegatedTransaction hands the API the
			// inner model.
			return new DelegateTransactionModel(transactionApi
					.createTransaction(getDelegatedTransaction(avlaraPojo), "", ValtaLioConstants.ARVATO_AVALARA_CLIENT), originalModel);
		}
		catch (final ApiException e)
		{
			// An API failure is logged and turned into a null result instead of an exception.
			LOG.error("Error getting avalara Invoice: {} ", e);
			return null;
		}
	}

	/**
	 * Gets the delegated model
	 *
	 * @param transaction
	 *           the transaction
	 * @return either the same transaction provided as parameter either the delegated one
	 */
	private CreateTransactionModel getDelegatedTransaction(final CreateTransactionModel transaction)
	{
		if (!(transaction instanceof DelegateAvalaraResponseObject))
		{
			return transaction;
		}
		return ((DelegateCreateTransactionModel) transaction).getDelegate();
	}

	@Override
	public AvalaraConverter getOutputConverter()
	{
		return transactionModelToTaxDocConverter;
	}

	@Override
	public AvalaraConverter getInputConverter()
	{
		return orderToTransactionModelConverter;
	}
}
