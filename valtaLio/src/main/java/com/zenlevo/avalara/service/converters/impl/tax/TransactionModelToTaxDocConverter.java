package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avlara.rest.model.TransactionLineDetailModel;
import com.zenlevo.avlara.rest.model.TransactionLineModel;
import com.zenlevo.avlara.rest.model.TransactionModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;
import de.hybris.platform.util.TaxValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;

/**
 * Builds a tax document from an Avalara transaction: taxes per order entry keyed by line number,
 * plus shipping taxes from the last line when shipping was part of the request.
 */
public class TransactionModelToTaxDocConverter implements AvalaraConverter<TransactionModel, ExternalTaxDocument> {

	@Resource
	private AvalaraDao avalaraDao;

	@Override
	public ExternalTaxDocument convert(TransactionModel input) {
		ExternalTaxDocument externalTaxDocument = new ExternalTaxDocument();

		setTaxesForOrderEntry(input, externalTaxDocument);

		// A delegate response carries the order it was built from, which avoids looking the order
		// up by transaction code.
		final AbstractOrderModel originalModel = input instanceof DelegateAvalaraResponseObject ?
				 (AbstractOrderModel) ((DelegateAvalaraResponseObject)input).getOriginalHybrisItem(): null;
		// This is true only when lines are non-empty, so setShippingCostTaxes always finds a last
		// line.
		if(isShippingIncluded(input, originalModel)){
			setShippingCostTaxes(input, externalTaxDocument);
		}
		return externalTaxDocument;
	}

	protected void setTaxesForOrderEntry(TransactionModel input, ExternalTaxDocument externalTaxDocument) {
		final AbstractOrderModel originalModel = input instanceof DelegateAvalaraResponseObject ?
				(AbstractOrderModel) ((DelegateAvalaraResponseObject)input).getOriginalHybrisItem() : null;

		// Computed once for the whole stream, not per line.
		final boolean shippingIncluded = isShippingIncluded(input, originalModel);
		if (CollectionUtils.isNotEmpty(input.getLines())) {
			// Entries are keyed by each line's number, which shouldConvertLine also uses to
			// recognise the shipping line.
			input.getLines()
					.stream()
					.filter(l -> shouldConvertLine(input.getLines(), Integer.valueOf(l.getLineNumber()), shippingIncluded))
					.forEach(l ->
							externalTaxDocument.setTaxesForOrderEntry(
									Integer.parseInt(l.getLineNumber()),
									getLineTaxValues(l.getDetails(), input.getCurrencyCode())
							)
					);
		}
	}

	/**
	 * Takes shipping to be the last line and needs a non-empty list; it is reached only after
	 * isShippingIncluded returned true.
	 */
	protected void setShippingCostTaxes(TransactionModel input, ExternalTaxDocument externalTaxDocument) {
		final List<TransactionLineModel> lines = input.getLines();
		final List<TransactionLineDetailModel> shippingDetails = lines.get(lines.size() - 1).getDetails();
		List<TaxValue> shippingTaxes = new ArrayList<>();
		for (TransactionLineDetailModel transactionLineDetail : shippingDetails) {
			shippingTaxes.add(
					createTaxValueFromTransactionLine(input.getCurrencyCode(), transactionLineDetail)
			);
		}
		externalTaxDocument.setShippingCostTaxes(shippingTaxes);
	}
	
	protected List<TaxValue> getLineTaxValues(List<TransactionLineDetailModel> taxLines, String currencyCode) {
		List<TaxValue> taxValues = new ArrayList<>();
		for (TransactionLineDetailModel lineTaxValue : taxLines) {
			taxValues.add(
					createTaxValueFromTransactionLine(currencyCode, lineTaxValue)
			);
		}
		return taxValues;
	}
	
	/**
	 * The code joins tax name and type, for example "State" and "Sales" give "State - Sales"; a
	 * null name becomes "null". The tax amount serves as both value and applied value, marked
	 * absolute, in the transaction currency.
	 */
	protected TaxValue createTaxValueFromTransactionLine(String currencyCode, TransactionLineDetailModel lineTaxValue) {
		return new TaxValue(
			new StringBuilder(String.valueOf(lineTaxValue.getTaxName())).append(" - ").append(lineTaxValue.getTaxType()).toString(),
			lineTaxValue.getTax(),
			true,
			lineTaxValue.getTax(),
			currencyCode
		);
	}

	/**
	 * Checks if the order had shipping cost included and impacted the tax document calculation.
	 * @param input transaction model from Avalara that potentially includes shipping line.
	 * @param originalOrder order the transaction belongs to, or null to look it up by the transaction code
	 * @return true if the transaction has more lines than the order has entries
	 */
	protected boolean isShippingIncluded(final TransactionModel input, final AbstractOrderModel originalOrder) {
		// The DAO is queried only when no order is passed in; if no order is found, shipping
		// counts as not included.
		final Optional<AbstractOrderModel> orderToCheck = originalOrder != null
				? Optional.of(originalOrder)
				: avalaraDao.getOrderForCode(input.getCode());
		// Shipping is inferred from an extra line: 3 order entries and 4 lines mean the extra
		// last line is shipping.
		return orderToCheck.isPresent() && !CollectionUtils.isEmpty(input.getLines()) ?
				(orderToCheck.get().getEntries().size() < input.getLines().size()) : false;
	}

	/**
	 * Checks if line provided by index should be converted to tax values.
	 * @param lines full list of tax lines
	 * @param index index of line to be checked
	 * @param shippingIncluded flag to show if shipping was calculated as well
	 * @return true if line placed in provided index should be considered while calculation of tax values.
	 * It will differ with cases of adding shipping cost to the order since Avalara response with shipping cost
	 * calculated as last TransactionLine item.
	 */
	protected boolean shouldConvertLine(final List<TransactionLineModel> lines, final int index, final boolean shippingIncluded) {
		// With shipping, index 3 of 4 lines is skipped (3 + 1 >= 4), so the shipping line is not
		// recorded as an entry tax.
		if(shippingIncluded && index + 1 >= lines.size()) {
			return false;
		}
		return true;
	}

	public AvalaraDao getAvalaraDao() {
		return avalaraDao;
	}

	public void setAvalaraDao(AvalaraDao avalaraDao) {
		this.avalaraDao = avalaraDao;
	}
}
