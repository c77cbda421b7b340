/*
 * Voids an existing Avalara transaction by its code. It is wired with the same
 * order-to-transaction and transaction-to-document converters as the quote path. From the
 * converted request it sends only the code, together with the company code and a void reason of
 * DOCVOIDED, through a TransactionsApi built from the optional settings. The raw response is
 * returned unwrapped, and an ApiException is logged with the code and turned into null.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.constants.ValtaLioConstants;
import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.ApiException;
import com.zenlevo.avlara.rest.api.TransactionsApi;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.TransactionModel;
import com.zenlevo.avlara.rest.model.VoidTransactionModel;

import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoidExecutor extends TransactionModelExecutor
{

	@Resource(name = "orderToTransactionModelConverter")
	private AvalaraConverter inputConverter;

	@Resource(name = "transactionModelToTaxDocConverter")
	private AvalaraConverter outputConverter;

	private static final Logger LOG = LoggerFactory.getLogger(VoidExecutor.class);

	@Override
	protected TransactionModel processAvalaraRequest(final CreateTransactionModel avlaraPojo,
			final Optional<AvalaraSettingsModel> settings)
	{
		// Same fallback rule as the quote path, so a quote and a void made with the same settings
		// address the same company.
		final String companyCode = settings.isPresent() ? settings.get().getCompanyCode() : ValtaLioConstants.DEFAULT_COMPANY_CODE;

		final TransactionsApi transactionApi = getAvalaraApiFactory()
				.createTransactionApi(createClientFromSettings(settings));

		final VoidTransactionModel voidModel = new VoidTransactionModel();
		voidModel.setCode(VoidTransactionModel.CodeEnum.DOCVOIDED);

		try
		{
			// Null fills the fourth argument where the quote call passes an empty string in its
			// own optional slot.
			return transactionApi.voidTransaction(companyCode, avlaraPojo.getCode(), voidModel,null,ValtaLioConstants.ARVATO_AVALARA_CLIENT);
		}
		catch (final ApiException e)
		{
			LOG.error("Error voiding avalara transaction {} ", avlaraPojo.getCode(), e);
			return null;
		}

	}

	@Override
	public AvalaraConverter getInputConverter()
	{
		return inputConverter;
	}

	@Override
	public AvalaraConverter getOutputConverter()
	{
		return outputConverter;

	}
}
