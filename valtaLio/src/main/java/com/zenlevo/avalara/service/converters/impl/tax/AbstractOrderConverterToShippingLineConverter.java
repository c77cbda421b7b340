/*
 * Builds the line item for an order's delivery charge in the tax request. The amount is the
 * delivery cost, and the description and item code come from the delivery mode. The tax code is
 * looked up by delivery-mode code in the tax area resolved for the order.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.utils.AvalaraFieldUtils;
import com.zenlevo.avlara.rest.model.LineItemModel;

import de.hybris.platform.basecommerce.model.externaltax.ProductTaxCodeModel;
import de.hybris.platform.commerceservices.externaltax.TaxAreaLookupStrategy;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.externaltax.ProductTaxCodeService;

import javax.annotation.Resource;

/**
 * Converter to convert the shipping line item
 */
public class AbstractOrderConverterToShippingLineConverter implements AvalaraConverter<AbstractOrderModel, LineItemModel> {

	@Resource(name = "productTaxCodeService")
	private ProductTaxCodeService productTaxCodeService;

	@Resource(name = "taxAreaLookupStrategy")
	private TaxAreaLookupStrategy taxAreaLookupStrategy;

	@Override
	public LineItemModel convert(final AbstractOrderModel input) {

		final LineItemModel answer = new LineItemModel();
		answer.setAmount(input.getDeliveryCost());
		// Expects the order to have a delivery mode, since it is read here and twice more below
		// without a check. The description is cut to 2096 characters and the code to 50.
		answer.setDescription(AvalaraFieldUtils.truncateString(input.getDeliveryMode().getDescription(), 2096));
		answer.setItemCode(AvalaraFieldUtils.truncateString(input.getDeliveryMode().getCode(), 50));
		// Number is the order's entry count as text, so an order with three entries gives "3" and
		// one with none gives "0".
		answer.setNumber(String.valueOf(input.getEntries().size()));


		final String taxArea = taxAreaLookupStrategy.getTaxAreaForOrder(input);
		final ProductTaxCodeModel taxCode = productTaxCodeService.getTaxCodeForProductAndArea(input.getDeliveryMode().getCode(), taxArea);
		// A missing tax code becomes an empty string, and any code that is found is cut to 25
		// characters.
		answer.setTaxCode(AvalaraFieldUtils.truncateString(taxCode != null ? taxCode.getTaxCode() : "", 25));
		return answer;
	}

	public ProductTaxCodeService getProductTaxCodeService() {
		return productTaxCodeService;
	}

	public void setProductTaxCodeService(final ProductTaxCodeService productTaxCodeService) {
		this.productTaxCodeService = productTaxCodeService;
	}

	public TaxAreaLookupStrategy getTaxAreaLookupStrategy() {
		return taxAreaLookupStrategy;
	}

	public void setTaxAreaLookupStrategy(final TaxAreaLookupStrategy taxAreaLookupStrategy) {
		this.taxAreaLookupStrategy = taxAreaLookupStrategy;
	}

}
