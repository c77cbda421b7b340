/*
 * Looks up an existing Avalara transaction by the request's code under the configured company and
 * wraps the result with the order the request came from. processAvalaraRequest takes the company
 * code from settings, or the default constant when settings are absent, builds an API client from
 * the same settings and queries by code. An ApiException yields null. The converter getters supply
 * the injected converters, typed as order to request and transaction to tax document.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.constants.ValtaLioConstants;
import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The executor used to check if a Transaction with a specific code exists in Avalara.
 * 
 */
public class ExistsExecutor extends TransactionModelExecutor
{


	/**
	 * Resolved by bean name; getInputConverter exposes it typed as order to
	 * CreateTransactionModel.
	 */
	@Resource(name = "orderToTransactionModelConverter")
	private AvalaraConverter inputConverter;
	@Resource(name = "transactionModelToTaxDocConverter")
	private AvalaraConverter outputConverter;

	private static final Logger LOG = LoggerFactory.getLogger(ExistsExecutor.class);

	/**
	 * Only the request's code is read; unlike the adjust executor, the request is not modified.
	 */
	@Override
	protected TransactionModel processAvalaraRequest(final CreateTransactionModel avlaraPojo, final Optional<AvalaraSettingsModel> settings)
	{
		final String companyCode = settings.isPresent() ? settings.get().getCompanyCode() : ValtaLioConstants.DEFAULT_COMPANY_CODE;
		final TransactionsApi transactionApi = getAvalaraApiFactory().createTransactionApi(createClientFromSettings(settings));
		AbstractOrderModel originalModel = avlaraPojo instanceof DelegateAvalaraResponseObject
						? (AbstractOrderModel) ((DelegateAvalaraResponseObject) avlaraPojo).getOriginalHybrisItem()
						: null;
		try 
		{
			// The two empty strings and the client label are passed as fixed values on every
			// lookup.
			return new DelegateTransactionModel(
							transactionApi.getTransactionByCode(companyCode, avlaraPojo.getCode(), "",
											"", "shopClient"),
							originalModel);
		}
		catch (ApiException e) {
			// Any ApiException is logged with the transaction code and turned into null.
			LOG.error("Error getting avalara Transaction: {} " , avlaraPojo.getCode() , e);
			return null;

		}
	}



	@Override
	public AvalaraConverter<AbstractOrderModel, CreateTransactionModel> getInputConverter()
	{
		return inputConverter;
	}

	@Override
	public AvalaraConverter<TransactionModel, ExternalTaxDocument> getOutputConverter()
	{
		return outputConverter;
	}
}
