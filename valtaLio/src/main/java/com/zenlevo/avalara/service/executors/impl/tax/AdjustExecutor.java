/*
 * Sends a transaction request to the Avalara transactions API as a sales invoice and returns the
 * created transaction wrapped together with the order it came from. processAvalaraRequest fills in
 * type, company code and business identification number on the request, builds an API client from
 * the optional settings, unwraps a delegate request to its plain model and re-wraps the response
 * with the original order. The two converter getters override the base executor's accessors and
 * hand back the converters injected by bean name.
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

/**
 * The executor used to create adjustments to existing Transactions in Avalara API. It sets the CreateTransactionModel
 * as having a type of 'SalesInvoice'.
 * 
 */
public class AdjustExecutor extends TransactionModelExecutor
{
	private static final Logger LOG = LoggerFactory.getLogger(AdjustExecutor.class);

	/**
	 * Resolved by bean name; handed out untyped by getInputConverter.
	 */
	@Resource(name = "abstractOrderModelToAdjustTransactionModelConverter")
	private AvalaraConverter inputConverter;
	@Resource(name = "transactionModelToTaxDocConverter")
	private AvalaraConverter outputConverter;

	/**
	 * Mutates the incoming request before sending it, so the caller's object carries the invoice
	 * type and company data afterwards. An ApiException is logged and turned into a null result
	 * rather than propagated.
	 */
	@Override
	protected TransactionModel processAvalaraRequest(final CreateTransactionModel avlaraPojo, final Optional<AvalaraSettingsModel> settings)
	{

		// Set the type as 'SALESINVOICE' as this is the operation that this
		// executor is responsible for.
		avlaraPojo.setType(CreateTransactionModel.TypeEnum.SALESINVOICE);

		// Set company code and BIN from Avalara Settings Model
		avlaraPojo.setCompanyCode(settings.isPresent() ? settings.get().getCompanyCode() : ValtaLioConstants.DEFAULT_COMPANY_CODE);
		// The VAT id is used only when settings exist and it is not blank; otherwise an empty
		// string is sent, never null. With a mocked settings object whose getVatId returns null,
		// isBlank is true and "" is set. The company code above, by contrast, is taken from
		// settings as-is whenever settings are present.
		avlaraPojo.setBusinessIdentificationNo(settings.isPresent() && !StringUtils.isBlank(settings.get().getVatId()) ? settings.get().getVatId() : "");


		// A new API client is built on every call from the same settings used for the company
		// code.
		final TransactionsApi transactionApi = getAvalaraApiFactory().createTransactionApi(createClientFromSettings(settings));
		// A delegate request carries the order it was built from; that order is recovered here so
		// it can travel with the response. Plain requests give null.
		AbstractOrderModel originalModel = avlaraPojo instanceof DelegateAvalaraResponseObject
						? (AbstractOrderModel) ((DelegateAvalaraResponseObject) avlaraPojo).getOriginalHybrisItem()
						: null;
		try
		{
			// The unwrapped inner model is what goes over the wire, and the response is wrapped
			// with the original order for the output converter.
			return new DelegateTransactionModel(
							transactionApi.createTransaction(getDelegatedTransaction(avlaraPojo), "", "shopClient"),
							originalModel);
		}
		catch (final ApiException e)
		{
			LOG.error("Error getting avalara Invoice: {} " , e);
			return null;
		}
	}

	/**
	 * Reads settings afresh from the DAO and falls back to the default constant when settings are
	 * absent or their company code is blank.
	 */
	protected String getCompanyCode()
	{
		final Optional<AvalaraSettingsModel> settings = super.getAvalaraDao().getAvalaraSettings();
		return settings.isPresent() && StringUtils.isNotBlank(settings.get().getCompanyCode()) ? settings.get().getCompanyCode()
						: ValtaLioConstants.DEFAULT_COMPANY_CODE;
	}

	/**
	 * Non-delegate requests pass through unchanged; delegates are cast to
	 * DelegateCreateTransactionModel and their inner model is returned.
	 */
	private CreateTransactionModel getDelegatedTransaction(final CreateTransactionModel transaction)
	{

		return !(transaction instanceof DelegateAvalaraResponseObject) ? transaction
						: ((DelegateCreateTransactionModel) transaction).getDelegate();
	}

	/**
	 * @return the inputConverter
	 */
	@Override
	public AvalaraConverter getInputConverter()
	{
		return inputConverter;
	}

	@Override
	public AvalaraConverter<TransactionModel, ExternalTaxDocument> getOutputConverter()
	{
		return outputConverter;
	}


}
