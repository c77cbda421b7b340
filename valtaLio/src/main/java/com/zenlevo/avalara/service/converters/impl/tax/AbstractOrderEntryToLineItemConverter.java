/*
 * Builds one tax line item from an order entry by filling a new LineItemModel in a single pass of
 * convert. Two injected converters build the nested addresses and the tax override from the same
 * entry. The tax code comes from two steps in order: the tax area lookup strategy resolves an area
 * from the entry's order, and the product tax code service then pairs that area with the product
 * code. Text fields go through AvalaraFieldUtils.truncateString with fixed limits, and the
 * optional text fields are set to empty strings.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.utils.AvalaraFieldUtils;
import com.zenlevo.avlara.rest.model.AddressesModel;
import com.zenlevo.avlara.rest.model.LineItemModel;
import com.zenlevo.avlara.rest.model.TaxOverrideModel;

import de.hybris.platform.basecommerce.model.externaltax.ProductTaxCodeModel;
import de.hybris.platform.commerceservices.externaltax.TaxAreaLookupStrategy;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.externaltax.ProductTaxCodeService;

import javax.annotation.Resource;

public class AbstractOrderEntryToLineItemConverter implements AvalaraConverter<AbstractOrderEntryModel, LineItemModel>
{
    @Resource
    private AvalaraConverter<AbstractOrderEntryModel, TaxOverrideModel> taxOverrideConverter;
    @Resource
    private AvalaraConverter<AbstractOrderEntryModel, AddressesModel> abstractOrderEntryModelToAddressesModelConverter;
    @Resource(name = "productTaxCodeService")
    private ProductTaxCodeService productTaxCodeService;
    @Resource(name = "taxAreaLookupStrategy")
    private TaxAreaLookupStrategy taxAreaLookupStrategy;

    @Override
    public LineItemModel convert(final AbstractOrderEntryModel input)
    {
        final LineItemModel lineItemModel = new LineItemModel();
        lineItemModel.setAddresses(abstractOrderEntryModelToAddressesModelConverter.convert(input));
        lineItemModel.setAmount(input.getTotalPrice());
        // Name and code are both read from the product, so an entry without a product throws a
        // NullPointerException here.
        lineItemModel.setDescription(AvalaraFieldUtils.truncateString(input.getProduct().getName(), 2096));
        final String productCode = input.getProduct().getCode();
        lineItemModel.setItemCode(AvalaraFieldUtils.truncateString(productCode, 50));
        // Quantity is fixed at 1.0 because amount already holds the entry's total price, so the
        // whole line goes out as one unit of that total. For example, 3 units at 10.00 go out as
        // amount 30.00 and quantity 1.0, not as quantity 3.
        lineItemModel.setQuantity(1.0);
        // String.valueOf turns the entry number into text, so a null entry number becomes the
        // four-letter text null rather than failing.
        lineItemModel.setNumber(AvalaraFieldUtils.truncateString(String.valueOf(input.getEntryNumber()), 50));
        lineItemModel.setDiscounted(Boolean.FALSE);
        lineItemModel.setTaxIncluded(Boolean.FALSE);
        lineItemModel.setEntityUseCode("");
        lineItemModel.setCustomerUsageType("");
        lineItemModel.setExemptionCode("");
        lineItemModel.setHsCode("");
        lineItemModel.setRevenueAccount("");
        // The area must be resolved before the tax code lookup below, because the lookup needs
        // both product code and area.
        final String taxArea = taxAreaLookupStrategy.getTaxAreaForOrder(input.getOrder());
        final ProductTaxCodeModel taxCode = productTaxCodeService.getTaxCodeForProductAndArea(productCode, taxArea);
        // When no tax code matches the product and area, an empty string is sent instead of
        // dereferencing null. Otherwise the code's text is passed with a limit of 25.
        lineItemModel.setTaxCode(AvalaraFieldUtils.truncateString(taxCode != null ? taxCode.getTaxCode() : "", 25));
        lineItemModel.setBusinessIdentificationNo("");
        lineItemModel.setTaxOverride(taxOverrideConverter.convert(input));
        return lineItemModel;
    }

    public AvalaraConverter<AbstractOrderEntryModel, TaxOverrideModel> getTaxOverrideConverter()
    {
        return taxOverrideConverter;
    }

    public void setTaxOverrideConverter(final AvalaraConverter<AbstractOrderEntryModel, TaxOverrideModel> taxOverrideConverter)
    {
        this.taxOverrideConverter = taxOverrideConverter;
    }

    public AvalaraConverter<AbstractOrderEntryModel, AddressesModel> getAbstractOrderEntryModelToAddressesModelConverter()
    {
        return abstractOrderEntryModelToAddressesModelConverter;
    }

    public void setAbstractOrderEntryModelToAddressesModelConverter(
            final AvalaraConverter<AbstractOrderEntryModel, AddressesModel> abstractOrderEntryModelToAddressesModelConverter)
    {
        this.abstractOrderEntryModelToAddressesModelConverter = abstractOrderEntryModelToAddressesModelConverter;
    }

    public ProductTaxCodeService getProductTaxCodeService()
    {
        return productTaxCodeService;
    }

    public void setProductTaxCodeService(final ProductTaxCodeService productTaxCodeService)
    {
        this.productTaxCodeService = productTaxCodeService;
    }

    public TaxAreaLookupStrategy getTaxAreaLookupStrategy()
    {
        return taxAreaLookupStrategy;
    }

    public void setTaxAreaLookupStrategy(final TaxAreaLookupStrategy taxAreaLookupStrategy)
    {
        this.taxAreaLookupStrategy = taxAreaLookupStrategy;
    }
}
