/*
 * Commits an already created transaction at the tax service and wraps the reply with the order it
 * came from. The transaction is looked up by the request's code under the settings' company code.
 * The executor takes the same input and output converter beans as InvoiceExecutor, so the request
 * is built the same way. Of that request, only its code is sent.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.constants.ValtaLioConstants;
import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avalara.custommodels.impl.DelegateTransactionModel;
import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.ApiException;
import com.zenlevo.avlara.rest.api.TransactionsApi;
import com.zenlevo.avlara.rest.model.CommitTransactionModel;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.TransactionModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;

import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Commit a transaction to the avalara service.
 *
 */
public class PostExecutor extends TransactionModelExecutor
{
	@Resource(name = "orderToTransactionModelConverter")
	private AvalaraConverter inputConverter;

	@Resource(name = "transactionModelToTaxDocConverter")
	private AvalaraConverter outputConverter;

	private static final Logger LOG = LoggerFactory.getLogger(PostExecutor.class);

	@Override
	protected TransactionModel processAvalaraRequest(final CreateTransactionModel avlaraPojo,
			final Optional<AvalaraSettingsModel> settings)
	{
		// Falls back to the default company code constant when no settings exist.
		final String companyCode = settings.isPresent() ? settings.get().getCompanyCode() : ValtaLioConstants.DEFAULT_COMPANY_CODE;
		final TransactionsApi transactionApi = getAvalaraApiFactory().createTransactionApi(createClientFromSettings(settings));
		// Null unless the request is a delegate that carries the original order.
		final AbstractOrderModel originalModel = avlaraPojo instanceof DelegateAvalaraResponseObject
				? ((AbstractOrderModel) ((DelegateAvalaraResponseObject) avlaraPojo).getOriginalHybrisItem()) : null;

		final CommitTransactionModel commitTransaction = new CommitTransactionModel();
		// The commit flag is true only when settings exist and committing is enabled. Otherwise
		// the call is still made, with commit set to false.
		commitTransaction.setCommit(settings.isPresent() && settings.get().isCommittingEnabled());
		try
		{
			return new DelegateTransactionModel(transactionApi.commitTransaction(companyCode, avlaraPojo.getCode(), commitTransaction,
					"", ValtaLioConstants.ARVATO_AVALARA_CLIENT), originalModel);
		}
		catch (final ApiException e)
		{
			// The code fills the placeholder and the trailing exception is logged as the
			// throwable. The method then falls through to return null.
			LOG.error("Error committing avalara Transaction: {} ", avlaraPojo.getCode(), e);
		}
		return null;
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
