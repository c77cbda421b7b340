/*
 * Unit tests for the order-entry to line-item converter, with its address, tax-override, tax-area
 * and tax-code collaborators replaced by Mockito mocks. Each test mocks an entry and product, runs
 * convert, and checks the resulting line item: one test checks how fields are copied, the other
 * that long strings are cut to fixed lengths.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avlara.rest.model.AddressesModel;
import com.zenlevo.avlara.rest.model.LineItemModel;
import com.zenlevo.avlara.rest.model.TaxOverrideModel;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.basecommerce.model.externaltax.ProductTaxCodeModel;
import de.hybris.platform.commerceservices.externaltax.TaxAreaLookupStrategy;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.externaltax.ProductTaxCodeService;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.BDDMockito;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

@UnitTest
public class AbstractOrderEntryToLineItemConverterTest {

    /**
     * Mockito builds this converter and injects the mocks below into its fields when setUp runs.
     */
    @InjectMocks
    @Resource(name = "abstractOrderEntryToLineItemConverter")
    private AbstractOrderEntryToLineItemConverter abstractOrderEntryToLineItemConverter;

    @Mock
    private AbstractOrderEntryModelToAddressesModelConverter abstractOrderEntryModelToAddressesModelConverter;

    @Mock
    private AbstractOrderEntryToTaxoverrideModelConverter taxOverrideConverter;

    @Mock
    private TaxAreaLookupStrategy taxAreaLookupStrategy;

    @Mock
    private ProductTaxCodeService productTaxCodeService;

    @Before
    public void setUp()
    {
        // Must run before each test so the @Mock fields exist and are injected before convert is
        // called.
        MockitoAnnotations.initMocks(this);
    }

    @Test
    public void testConver()
    {
        final AbstractOrderEntryModel abstractOrderEntryModel = Mockito.mock(AbstractOrderEntryModel.class);
        final ProductModel productModel = Mockito.mock(ProductModel.class);
        BDDMockito.given(productModel.getName()).willReturn("Product Name");
        BDDMockito.given(productModel.getCode()).willReturn("ProductCode");
        BDDMockito.given(abstractOrderEntryModel.getProduct()).willReturn(productModel);
        BDDMockito.given(abstractOrderEntryModel.getQuantity()).willReturn(5L);
        BDDMockito.given(abstractOrderEntryModel.getBasePrice()).willReturn(250D);
        BDDMockito.given(abstractOrderEntryModel.getEntryNumber()).willReturn(0);
        // The collaborator converters return empty models, so the line item's addresses and tax
        // override carry no data.
        BDDMockito.given(abstractOrderEntryModelToAddressesModelConverter.convert(Mockito.anyObject())).willReturn(
                new AddressesModel());
        BDDMockito.given(taxOverrideConverter.convert(Mockito.anyObject())).willReturn(new TaxOverrideModel());
        // No tax area and no tax code are supplied, so this test leaves the tax code out of its
        // checks.
        BDDMockito.given(taxAreaLookupStrategy.getTaxAreaForOrder(Mockito.anyObject())).willReturn(null);
        BDDMockito.given(productTaxCodeService.getTaxCodeForProductAndArea(Mockito.anyString(), Mockito.anyString()))
                .willReturn(null);
        final LineItemModel result = abstractOrderEntryToLineItemConverter.convert(abstractOrderEntryModel);
        // Name and code are compared against the stubbed getters, which return the same strings on
        // every call.
        Assert.assertEquals("Description properly set", productModel.getName(), result.getDescription());
        // getTotalPrice is not stubbed, so the expected amount is the mock's default return value
        // rather than quantity 5 times base price 250.
        Assert.assertEquals("Amount properly set", abstractOrderEntryModel.getTotalPrice(), result.getAmount());
        // The assertion expects quantity 1 even though the entry reports 5.
        Assert.assertEquals("Quantity properly set", 1d, result.getQuantity().doubleValue(), 0);
        Assert.assertEquals("ItemCode properly set", productModel.getCode(), result.getItemCode());
        // Entry number 0 is expected back as the string "0".
        Assert.assertEquals("number properly set", String.valueOf(abstractOrderEntryModel.getEntryNumber()),
                result.getNumber());
    }

    /**
     * Tests that fields are being properly truncated to indicated limits.
     */
    @Test
    public void testStringLimits()
    {
        // Same entry values as testConver, but with product code, name and tax code longer than
        // their limits.
        final AbstractOrderEntryModel abstractOrderEntryModel = Mockito.mock(AbstractOrderEntryModel.class);
        final ProductModel productModel = Mockito.mock(ProductModel.class);
        BDDMockito.given(productModel.getCode()).willReturn(StringUtils.repeat("a", 100)); // 100
        BDDMockito.given(productModel.getName()).willReturn(StringUtils.repeat("a", 5000)); // 5000
        BDDMockito.given(abstractOrderEntryModel.getProduct()).willReturn(productModel);
        BDDMockito.given(abstractOrderEntryModel.getQuantity()).willReturn(5L);
        BDDMockito.given(abstractOrderEntryModel.getBasePrice()).willReturn(250D);
        BDDMockito.given(abstractOrderEntryModel.getEntryNumber()).willReturn(0);
        BDDMockito.given(abstractOrderEntryModelToAddressesModelConverter.convert(Mockito.anyObject())).willReturn(
                new AddressesModel());
        BDDMockito.given(taxOverrideConverter.convert(Mockito.anyObject())).willReturn(new TaxOverrideModel());
        BDDMockito.given(taxOverrideConverter.convert(Mockito.anyObject())).willReturn(new TaxOverrideModel());
        BDDMockito.given(taxAreaLookupStrategy.getTaxAreaForOrder(Mockito.anyObject())).willReturn(null);
        final ProductTaxCodeModel mockTaxCode = Mockito.mock(ProductTaxCodeModel.class); // 25
        BDDMockito.given(mockTaxCode.getTaxCode()).willReturn(StringUtils.repeat("A", 5000));
        // Stubbed with the exact 100-character code and a null area, matching the null tax area
        // returned above; other arguments would get the mock's default.
        BDDMockito.given(productTaxCodeService.getTaxCodeForProductAndArea(productModel.getCode(), null)).willReturn(
                mockTaxCode);

        final LineItemModel result = abstractOrderEntryToLineItemConverter.convert(abstractOrderEntryModel);
        // Expected lengths: the 5000-character name cut to 2096, the 100-character code to 50, the
        // 5000-character tax code to 25.
        Assert.assertEquals("description properly truncated", result.getDescription().length(), 2096);
        Assert.assertEquals("ItemCode properly truncated", result.getItemCode().length(), 50);
        Assert.assertEquals("tax code properly truncated", result.getTaxCode().length(), 25);

    }
}
