/*
 * Unit tests for the shipping line converter that run on Mockito mocks alone. The order, delivery
 * mode, tax area strategy and tax code service are all mocked, and the converter's output fields
 * are checked. One test covers plain values with no tax code found; the other feeds 5000-character
 * values to check the length limits applied to the item code and tax code.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avlara.rest.model.LineItemModel;

import de.hybris.platform.basecommerce.model.externaltax.ProductTaxCodeModel;
import de.hybris.platform.commerceservices.externaltax.TaxAreaLookupStrategy;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.order.delivery.DeliveryModeModel;
import de.hybris.platform.externaltax.ProductTaxCodeService;

import java.util.Collections;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.BDDMockito;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class AbstractOrderConverterToShippingLineConverterTest
{

  @InjectMocks
  @Resource(name = "abstractOrderConverterToShippingLineConverter")
  private AbstractOrderConverterToShippingLineConverter abstractOrderConverterToShippingLineConverter;

  @Mock
  private ProductTaxCodeService productTaxCodeService;

  @Mock
  private TaxAreaLookupStrategy taxAreaLookupStrategy;


  @Before
  public void initMocks()
  {
    // Runs before every test, so each one gets fresh mocks injected into a new converter.
    MockitoAnnotations.initMocks(this);
  }

  @Test
  public void shouldConvertShippingLine()
  {
    final AbstractOrderModel abstractOrderModel = Mockito.mock(AbstractOrderModel.class);
    BDDMockito.given(abstractOrderModel.getDeliveryCost()).willReturn(100d);
    // With no entries, the expected line number is "0".
    BDDMockito.given(abstractOrderModel.getEntries()).willReturn(Collections.emptyList());
    final DeliveryModeModel deliveryMode = Mockito.mock(DeliveryModeModel.class);
    BDDMockito.given(deliveryMode.getCode()).willReturn("U0");
    BDDMockito.given(deliveryMode.getDescription()).willReturn("shipping");
    BDDMockito.given(abstractOrderModel.getDeliveryMode()).willReturn(deliveryMode);

    BDDMockito.given(taxAreaLookupStrategy.getTaxAreaForOrder(Mockito.anyObject())).willReturn(null);
    // With no tax code returned, the converter falls back to an empty string, which is what the
    // last assertion checks.
    BDDMockito.given(productTaxCodeService.getTaxCodeForProductAndArea(Mockito.anyString(), Mockito.anyString())).willReturn(null);



    final LineItemModel shippingLine = abstractOrderConverterToShippingLineConverter.convert(abstractOrderModel);

    Assert.assertEquals(shippingLine.getAmount(), Double.valueOf(100));
    Assert.assertEquals(shippingLine.getDescription(), "shipping");
    Assert.assertEquals(shippingLine.getNumber(), Integer.toString(0));
    Assert.assertEquals(shippingLine.getItemCode(), "U0");
    Assert.assertEquals(shippingLine.getTaxCode(), "");
  }

  @Test
  public void shouldConvertShippingLineWithTruncation()
  {
    final AbstractOrderModel abstractOrderModel = Mockito.mock(AbstractOrderModel.class);
    final ProductTaxCodeModel taxCode = Mockito.mock(ProductTaxCodeModel.class);
    // 5000 characters exceeds both the 50-character item-code limit and the 25-character tax-code
    // limit, so the lengths asserted below show that truncation took place.
    final String fivethousandA = StringUtils.repeat("A", 5000);
    BDDMockito.given(taxCode.getTaxCode()).willReturn(fivethousandA);
    BDDMockito.given(abstractOrderModel.getDeliveryCost()).willReturn(100d);
    BDDMockito.given(abstractOrderModel.getEntries()).willReturn(Collections.emptyList());
    final DeliveryModeModel deliveryMode = Mockito.mock(DeliveryModeModel.class);
    BDDMockito.given(deliveryMode.getCode()).willReturn(fivethousandA);
    BDDMockito.given(abstractOrderModel.getDeliveryMode()).willReturn(deliveryMode);
    // The short description stays below the 2096-character limit and comes back unchanged.
    BDDMockito.given(deliveryMode.getDescription()).willReturn("shipping");

    BDDMockito.given(taxAreaLookupStrategy.getTaxAreaForOrder(Mockito.anyObject())).willReturn(null);
    BDDMockito.given(productTaxCodeService.getTaxCodeForProductAndArea(Mockito.anyString(), Mockito.anyString())).willReturn(taxCode);



    final LineItemModel shippingLine = abstractOrderConverterToShippingLineConverter.convert(abstractOrderModel);

    Assert.assertEquals(shippingLine.getAmount(), Double.valueOf(100));
    Assert.assertEquals(shippingLine.getDescription(), "shipping");
    Assert.assertEquals(shippingLine.getNumber(), Integer.toString(0));
    // The delivery-mode code of 5000 A's becomes a 50-character item code, and the tax code from
    // the mocked service is cut to 25.
    Assert.assertEquals(shippingLine.getItemCode().length(), 50);
    Assert.assertEquals(shippingLine.getTaxCode().length(), 25);
  }

}
