/*
 * Turns an order into the service's create-transaction request. Header fields come straight from
 * the order, while addresses, tax override, parameters, entry lines and the shipping line each
 * come from an injected converter. The entry lines go through the discount disperser before the
 * shipping line is appended. The request is returned inside a DelegateCreateTransactionModel
 * together with the source order. All six collaborators must be set through the setters before
 * convert runs, because each is used unconditionally.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.custommodels.impl.DelegateCreateTransactionModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.discountdispersement.DiscountDisperser;
import com.zenlevo.avalara.service.utils.AvalaraFieldUtils;
import com.zenlevo.avlara.rest.model.AddressesModel;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.LineItemModel;
import com.zenlevo.avlara.rest.model.TaxOverrideModel;

import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.threeten.bp.OffsetDateTime;

/**
 * Builds the transaction for an order: header fields cut to the service's lengths, one line per
 * entry with the global discounts spread over them, then the shipping line when the order has a
 * delivery mode and a delivery cost. The result carries the order, so the executors and the tax
 * document converter can read it back.
 */
public class OrderToTransactionModelConverter implements AvalaraConverter<AbstractOrderModel, CreateTransactionModel>
{
	/**
	 * Converters and disperser are injected by setter; convert reads them on each call and holds
	 * no other state, so one instance can convert many orders.
	 */
	private AvalaraConverter<AbstractOrderModel, AddressesModel> addressesConverter;
	private AvalaraConverter<AbstractOrderEntryModel, LineItemModel> lineItemConverter;
	private AvalaraConverter<AbstractOrderModel, TaxOverrideModel> taxOverrideConverter;
	private AvalaraConverter<AbstractOrderModel, Map<String, String>> parametersConverter;
	private AvalaraConverter<AbstractOrderModel, LineItemModel> shippingCostConverter;
	private DiscountDisperser discountDisperser;

	@Override
	public CreateTransactionModel convert(final AbstractOrderModel input)
	{
		// Order code, purchase order number and reference code all hold the same order code, each
		// cut to its own field length (50, 50 and 1024).
		final CreateTransactionModel transaction = new CreateTransactionModel();
		transaction.setCode(AvalaraFieldUtils.truncateString(input.getCode(), 50));
		transaction.setPurchaseOrderNo(AvalaraFieldUtils.truncateString(input.getCode(), 50));
		transaction.setReferenceCode(AvalaraFieldUtils.truncateString(input.getCode(), 1024));
		transaction.setDescription(AvalaraFieldUtils.truncateString(input.getDescription(), 2048));
		// A missing currency passes null on to the truncation instead of failing on getIsocode.
		transaction.setCurrencyCode(
				AvalaraFieldUtils.truncateString(input.getCurrency() != null ? input.getCurrency().getIsocode() : null, 3));
		// The date is taken when the conversion runs, so converting the same order twice gives two
		// different dates.
		transaction.setDate(OffsetDateTime.now());
		// With no user on the order, the customer code and email are left unset.
		if (input.getUser() != null)
		{
			// A user without uid keeps a null customer code.
			transaction.setCustomerCode(StringUtils.substring(input.getUser().getUid(), 0, 50));
			// Commons-lang substring keeps the first 50 characters, so a 60-character uid becomes
			// characters 0 to 49.
			transaction.setEmail(AvalaraFieldUtils.truncateString(input.getUser().getContactEmail(), 50));
		}
		transaction.setAddresses(addressesConverter.convert(input));
		transaction.setTaxOverride(taxOverrideConverter.convert(input));
		transaction.setParameters(parametersConverter.convert(input));

		// Entry lines follow the order of getEntries, one line per entry, and each is built
		// without the other entries in view.
		final List<LineItemModel> entryLines = new ArrayList<>();
		for (final AbstractOrderEntryModel entry : input.getEntries())
		{
			entryLines.add(lineItemConverter.convert(entry));
		}
		// Discounts are spread over the entries only; the shipping line keeps its amount.
		final List<LineItemModel> lines = new ArrayList<>(discountDisperser.disperseGlobalDiscounts(input, entryLines));
		// Both a delivery mode and a delivery cost are required; an order with a mode but a null
		// cost gets no shipping line.
		if (input.getDeliveryMode() != null && input.getDeliveryCost() != null)
		{
			// The disperser's result is copied into a new ArrayList first, so this add works even
			// if the returned list cannot be changed.
			lines.add(shippingCostConverter.convert(input));
		}
		transaction.setLines(lines);
		// Wrapping the request with the order lets later steps read the source order back from the
		// request object.
		return new DelegateCreateTransactionModel(transaction, input);
	}

	public void setAddressesConverter(final AvalaraConverter<AbstractOrderModel, AddressesModel> addressesConverter)
	{
		this.addressesConverter = addressesConverter;
	}

	public void setLineItemConverter(final AvalaraConverter<AbstractOrderEntryModel, LineItemModel> lineItemConverter)
	{
		this.lineItemConverter = lineItemConverter;
	}

	public void setTaxOverrideConverter(final AvalaraConverter<AbstractOrderModel, TaxOverrideModel> taxOverrideConverter)
	{
		this.taxOverrideConverter = taxOverrideConverter;
	}

	public void setParametersConverter(final AvalaraConverter<AbstractOrderModel, Map<String, String>> parametersConverter)
	{
		this.parametersConverter = parametersConverter;
	}

	public void setShippingCostConverter(final AvalaraConverter<AbstractOrderModel, LineItemModel> shippingCostConverter)
	{
		this.shippingCostConverter = shippingCostConverter;
	}

	public void setDiscountDisperser(final DiscountDisperser discountDisperser)
	{
		this.discountDisperser = discountDisperser;
	}
}
