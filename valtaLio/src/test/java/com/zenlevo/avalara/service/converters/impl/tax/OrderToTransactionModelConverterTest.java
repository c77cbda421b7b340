/*
 * Checks how OrderToTransactionModelConverter turns an order into a CreateTransactionModel. Each
 * test builds unsaved order, entry and currency models through the model service and stubs the
 * line, address, tax-override, parameter and sometimes shipping-cost converters with Mockito. It
 * then wires those into a new converter together with the real discount disperser bean and asserts
 * on the returned transaction. The expectations are that header fields are copied from the order
 * and customer and cut to fixed lengths, that null codes become empty strings, and that global
 * discounts reach product lines but not the shipping line.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.discountdispersement.DiscountDisperser;
import com.zenlevo.avlara.rest.model.AddressesModel;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.LineItemModel;
import com.zenlevo.avlara.rest.model.TaxOverrideModel;

import de.hybris.platform.core.model.c2l.CurrencyModel;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.order.delivery.DeliveryModeModel;
import de.hybris.platform.core.model.user.CustomerModel;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.util.DiscountValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

/**
 * Test OrderToTransactionModelConverter.
 *
 */
public class OrderToTransactionModelConverterTest extends ServicelayerTest
{
	/**
	 * Injected bean rather than a Mockito mock, so the discount tests run the real spreading of
	 * order-level discounts over the stubbed lines. The expected amounts such as 80 and 90 depend
	 * on its arithmetic.
	 */
	@Resource(name = "defaultDiscountDisperser")
	private DiscountDisperser discountDisperser;

	/**
	 * Stubbed in every test to return one prepared LineItemModel for any entry. Each test gives
	 * the order exactly one entry, so exactly one product line is expected from this converter.
	 */
	@Mock
	private AvalaraConverter<AbstractOrderEntryModel, LineItemModel> lineItemConverter;

	/**
	 * Its stubbed result is expected to appear unchanged as the transaction's addresses, compared
	 * with assertEquals.
	 */
	@Mock
	private AvalaraConverter<AbstractOrderModel, AddressesModel> addressesConverter;

	/**
	 * The returned TaxOverrideModel is expected back as the transaction's tax override in every
	 * test.
	 */
	@Mock
	private AvalaraConverter<AbstractOrderModel, TaxOverrideModel> taxOverrideConverter;

	/**
	 * Typed to Map<String, String> but stubbed with the raw Collections.EMPTY_MAP. The result's
	 * parameters are asserted equal to that empty map.
	 */
	@Mock
	private AvalaraConverter<AbstractOrderModel, Map<String, String>> parametersConverter;

	/**
	 * Only three tests stub it and pass it to the converter. The remaining tests never set it and
	 * expect a single line with no shipping entry.
	 */
	@Mock
	private AvalaraConverter<AbstractOrderModel, LineItemModel> shippingCostConverter;

	/**
	 * Mockito mock used as the order's user. Its uid feeds the expected customer code and its
	 * contact email feeds the expected email, so no saved customer is needed.
	 */
	@Mock
	private CustomerModel mockCustomer;

	/**
	 * Used only to create fresh in-memory model instances. No test saves what it creates.
	 */
	@Resource
	private ModelService modelService;

	/**
	 * Runs before each test method, so the stubs of one test never carry over to the next.
	 */
	@Before
	public void initMocks()
	{
		// Replaces every @Mock field with a new mock. For that reason each test repeats the getUid
		// and getContactEmail stubs it relies on.
		MockitoAnnotations.initMocks(this);
	}

	/**
	 * Baseline case with no discounts, a null delivery cost, no delivery mode and no shipping
	 * converter. The header fields are expected to be copied as they are, and the stubbed line is
	 * expected back unchanged as the only line.
	 */
	@Test
	public void shouldConvertOrderModel()
	{
		final LineItemModel mockLines = new LineItemModel();
		// With no global discount values on the order, this amount of 100 is expected to stay
		// untouched, because index 0 is asserted equal to this same object.
		mockLines.setAmount(100d);
		final AddressesModel mockAddress = new AddressesModel();
		final TaxOverrideModel mockTaxOverride = new TaxOverrideModel();

		final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
		final CurrencyModel currency = modelService.create(CurrencyModel.class);
		currency.setIsocode("USD");
		orderModel.setUser(mockCustomer);
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setCode("orderCode");
		orderModel.setCurrency(currency);
		// A null delivery cost and no shipping converter together lead the test to expect no
		// shipping line.
		orderModel.setDeliveryCost(null);
		Mockito.when(mockCustomer.getUid()).thenReturn("uid");
		Mockito.when(mockCustomer.getContactEmail()).thenReturn("email@email.com");
		orderModel.setDescription("order description");

		// doReturn takes a plain Object, which lets the same style stub the generically typed
		// converters. That includes the raw EMPTY_MAP below, passed without a cast.
		Mockito.doReturn(mockLines).when(lineItemConverter).convert(Mockito.any(AbstractOrderEntryModel.class));
		Mockito.doReturn(mockAddress).when(addressesConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockTaxOverride).when(taxOverrideConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(Collections.EMPTY_MAP).when(parametersConverter).convert(Mockito.any(AbstractOrderModel.class));

		OrderToTransactionModelConverter converter;
		// Built by hand with setters instead of being taken from the context, so only the
		// collaborators set here are present. The shipping-cost converter stays unset in this
		// test.
		converter = new OrderToTransactionModelConverter();
		converter.setAddressesConverter(addressesConverter);
		converter.setLineItemConverter(lineItemConverter);
		converter.setDiscountDisperser(discountDisperser);
		converter.setParametersConverter(parametersConverter);
		converter.setTaxOverrideConverter(taxOverrideConverter);

		final CreateTransactionModel transaction = converter.convert(orderModel);

		// The order code is expected in three places: code, purchase order number and reference
		// code. Each is asserted on its own below.
		Assert.assertEquals(transaction.getCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getAddresses(), mockAddress);
		// The currency code is expected to come from the currency model's isocode, here "USD".
		Assert.assertEquals(transaction.getCurrencyCode(), "USD");
		Assert.assertEquals(transaction.getCustomerCode(), mockCustomer.getUid());
		Assert.assertEquals(transaction.getDescription(), orderModel.getDescription());
		Assert.assertEquals(transaction.getParameters(), Collections.EMPTY_MAP);
		Assert.assertEquals(transaction.getPurchaseOrderNo(), orderModel.getCode());
		Assert.assertEquals(transaction.getReferenceCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getTaxOverride(), mockTaxOverride);
		// One entry and no shipping line gives exactly one line.
		Assert.assertEquals(transaction.getLines().size(), 1);
		Assert.assertEquals(transaction.getLines().get(0), mockLines);
		Assert.assertEquals(transaction.getEmail(), mockCustomer.getContactEmail());

	}

	/**
	 * Worked example: the subtotal is 90, the only product line is 90 and the absolute global
	 * discount is 10. The line is expected to drop to 90 - 10 = 80, taking the whole discount
	 * because no other line exists.
	 */
	@Test
	public void shouldConvertOrderModelWithDiscounts()
	{
		final LineItemModel mockLines = new LineItemModel();
		mockLines.setAmount(90d);
		// Expected value only, a separate instance whose single set field is the amount 80. The
		// assertion at index 0 compares through equals, and the last assertion checks the amount
		// directly.
		final LineItemModel discountedLine = new LineItemModel();
		discountedLine.setAmount(80d);
		final AddressesModel mockAddress = new AddressesModel();
		final TaxOverrideModel mockTaxOverride = new TaxOverrideModel();

		final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
		final CurrencyModel currency = modelService.create(CurrencyModel.class);
		currency.setIsocode("USD");
		orderModel.setUser(mockCustomer);
		orderModel.setEntries(Arrays.asList(orderEntry));
		// The subtotal equals the single line's amount of 90. With that, the full discount of 10
		// is expected to come off that one line.
		orderModel.setSubtotal(90.0);
		orderModel.setDeliveryCost(null);

		// Arguments in DiscountValue order are the code "test", value 10, absolute flag true,
		// applied value 10 and currency "USD". The currency matches the order's currency set
		// below.
		final DiscountValue discount1 = new DiscountValue("test", 10d, true, 10d, "USD");
		orderModel.setGlobalDiscountValues(Arrays.asList(discount1));

		orderModel.setCode("orderCode");
		orderModel.setCurrency(currency);
		Mockito.when(mockCustomer.getUid()).thenReturn("uid");
		Mockito.when(mockCustomer.getContactEmail()).thenReturn("email@email.com");
		orderModel.setDescription("order description");

		Mockito.doReturn(mockLines).when(lineItemConverter).convert(Mockito.any(AbstractOrderEntryModel.class));
		Mockito.doReturn(mockAddress).when(addressesConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockTaxOverride).when(taxOverrideConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(Collections.EMPTY_MAP).when(parametersConverter).convert(Mockito.any(AbstractOrderModel.class));

		OrderToTransactionModelConverter converter;
		converter = new OrderToTransactionModelConverter();
		converter.setDiscountDisperser(discountDisperser);
		converter.setAddressesConverter(addressesConverter);
		converter.setLineItemConverter(lineItemConverter);
		converter.setParametersConverter(parametersConverter);
		converter.setTaxOverrideConverter(taxOverrideConverter);

		final CreateTransactionModel transaction = converter.convert(orderModel);

		Assert.assertEquals(transaction.getCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getAddresses(), mockAddress);
		Assert.assertEquals(transaction.getCurrencyCode(), "USD");
		Assert.assertEquals(transaction.getCustomerCode(), mockCustomer.getUid());
		Assert.assertEquals(transaction.getDescription(), orderModel.getDescription());
		Assert.assertEquals(transaction.getParameters(), Collections.EMPTY_MAP);
		Assert.assertEquals(transaction.getPurchaseOrderNo(), orderModel.getCode());
		Assert.assertEquals(transaction.getReferenceCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getTaxOverride(), mockTaxOverride);
		Assert.assertEquals(transaction.getLines().size(), 1);
		// Equality with discountedLine holds only if the converter returns a line whose amount
		// became 80. The unchanged line, with amount 90, would not match.
		Assert.assertEquals(transaction.getLines().get(0), discountedLine);
		Assert.assertEquals(transaction.getEmail(), mockCustomer.getContactEmail());
		// The amount is checked explicitly, 90 - 10 = 80, so a failure shows the number itself and
		// not only an inequality of objects.
		Assert.assertEquals(transaction.getLines().get(0).getAmount(), Double.valueOf(80) );

	}

	/**
	 * Worked example: the subtotal is 100, the product line is 100, the discount is 10 and the
	 * shipping line is 9.99. The product line is expected to become 90 while shipping stays 9.99,
	 * giving two lines with the product first and shipping second.
	 */
	@Test
	public void shouldNotDisperseDiscountToShippingLnes()
	{
		final LineItemModel mockLines = new LineItemModel();
		final LineItemModel mockShippingLine = new LineItemModel();
		final LineItemModel discountedLine = new LineItemModel();
		discountedLine.setAmount(90d);
		mockLines.setAmount(100d);
		// Equal to the order's delivery cost. Its amount is asserted unchanged after conversion,
		// showing no part of the 10 discount lands here.
		mockShippingLine.setAmount(9.99);
		mockShippingLine.setDescription("shipping Cost");
		mockShippingLine.setItemCode("GROUND");
		final AddressesModel mockAddress = new AddressesModel();
		final TaxOverrideModel mockTaxOverride = new TaxOverrideModel();
		final DeliveryModeModel deliveryModel = modelService.create(DeliveryModeModel.class);
		final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);

		// set subtotal on orderModel;
		orderModel.setSubtotal(100d);

		// make an absolute global discount of 10
		final DiscountValue discount1 = new DiscountValue("test", 10d, true, 10d, "USD");
		// Only one discount is present, so the whole 10 is expected on the product line.
		orderModel.setGlobalDiscountValues(Arrays.asList(discount1));

		final CurrencyModel currency = modelService.create(CurrencyModel.class);
		currency.setIsocode("USD");
		orderModel.setUser(mockCustomer);
		// A non-null delivery cost together with the delivery mode set below and a wired shipping
		// converter leads the test to expect a second line.
		orderModel.setDeliveryCost(9.99d);
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setCode("orderCode");
		orderModel.setCurrency(currency);
		Mockito.when(mockCustomer.getUid()).thenReturn("uid");
		Mockito.when(mockCustomer.getContactEmail()).thenReturn("email@email.com");
		orderModel.setDescription("order description");
		// The delivery mode is an empty created model. Only its presence matters to the
		// expectations here.
		orderModel.setDeliveryMode(deliveryModel);

		Mockito.doReturn(mockLines).when(lineItemConverter).convert(Mockito.any(AbstractOrderEntryModel.class));
		// The shipping converter receives the whole order rather than an entry and returns one
		// prepared shipping line.
		Mockito.doReturn(mockShippingLine).when(shippingCostConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockAddress).when(addressesConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockTaxOverride).when(taxOverrideConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(Collections.EMPTY_MAP).when(parametersConverter).convert(Mockito.any(AbstractOrderModel.class));

		OrderToTransactionModelConverter converter;
		converter = new OrderToTransactionModelConverter();
		converter.setAddressesConverter(addressesConverter);
		converter.setLineItemConverter(lineItemConverter);
		converter.setParametersConverter(parametersConverter);
		converter.setTaxOverrideConverter(taxOverrideConverter);
		// This is the only setter that differs from the discount-free tests, and it is what makes
		// the two-line result possible.
		converter.setShippingCostConverter(shippingCostConverter);
		converter.setDiscountDisperser(discountDisperser);
		final CreateTransactionModel transaction = converter.convert(orderModel);

		Assert.assertEquals(transaction.getCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getAddresses(), mockAddress);
		Assert.assertEquals(transaction.getCurrencyCode(), "USD");
		Assert.assertEquals(transaction.getCustomerCode(), mockCustomer.getUid());
		Assert.assertEquals(transaction.getDescription(), orderModel.getDescription());
		Assert.assertEquals(transaction.getParameters(), Collections.EMPTY_MAP);
		Assert.assertEquals(transaction.getPurchaseOrderNo(), orderModel.getCode());
		Assert.assertEquals(transaction.getReferenceCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getTaxOverride(), mockTaxOverride);
		// Two lines are expected: one per entry plus one shipping line.
		Assert.assertEquals(transaction.getLines().size(), 2);
		Assert.assertEquals(transaction.getLines().get(0), discountedLine);
		// 100 - 10 = 90 on the product line at index 0.
		Assert.assertEquals(transaction.getLines().get(0).getAmount(), Double.valueOf(90) );
		Assert.assertEquals(transaction.getLines().get(1), mockShippingLine);
		// 9.99 is unchanged, confirming the discount was not spread onto shipping.
		Assert.assertEquals(transaction.getLines().get(1).getAmount(), Double.valueOf(9.99) );

		Assert.assertEquals(transaction.getEmail(), mockCustomer.getContactEmail());
	}

	/**
	 * No discounts, with a delivery cost of 10, a delivery mode and a wired shipping converter.
	 * Both stubbed lines are expected back as they are, product first and shipping second.
	 */
	@Test
	public void shouldConvertOrderModelWithShippingLines()
	{
		// No amount is set. With no discounts the same object is expected at index 0.
		final LineItemModel mockLines = new LineItemModel();
		final LineItemModel mockShippingLine = new LineItemModel();
		mockShippingLine.setAmount(10d);
		mockShippingLine.setDescription("shipping Cost");
		mockShippingLine.setItemCode("GROUND");
		final AddressesModel mockAddress = new AddressesModel();
		final TaxOverrideModel mockTaxOverride = new TaxOverrideModel();

		final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
		final CurrencyModel currency = modelService.create(CurrencyModel.class);
		currency.setIsocode("USD");
		orderModel.setUser(mockCustomer);
		// The delivery cost matches the stubbed shipping line's amount of 10, although the
		// assertions compare the line object and not the cost.
		orderModel.setDeliveryCost(10d);
		orderModel.setEntries(Arrays.asList(orderEntry));
		// Needed together with the shipping converter for the test to expect the second line.
		orderModel.setDeliveryMode(modelService.create(DeliveryModeModel.class));
		orderModel.setCode("orderCode");
		orderModel.setCurrency(currency);
		Mockito.when(mockCustomer.getUid()).thenReturn("uid");
		Mockito.when(mockCustomer.getContactEmail()).thenReturn("email@email.com");
		orderModel.setDescription("order description");

		Mockito.doReturn(mockLines).when(lineItemConverter).convert(Mockito.any(AbstractOrderEntryModel.class));
		Mockito.doReturn(mockShippingLine).when(shippingCostConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockAddress).when(addressesConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockTaxOverride).when(taxOverrideConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(Collections.EMPTY_MAP).when(parametersConverter).convert(Mockito.any(AbstractOrderModel.class));

		OrderToTransactionModelConverter converter;
		converter = new OrderToTransactionModelConverter();
		converter.setAddressesConverter(addressesConverter);
		converter.setLineItemConverter(lineItemConverter);
		converter.setParametersConverter(parametersConverter);
		converter.setTaxOverrideConverter(taxOverrideConverter);
		converter.setShippingCostConverter(shippingCostConverter);
		converter.setDiscountDisperser(discountDisperser);
		final CreateTransactionModel transaction = converter.convert(orderModel);

		Assert.assertEquals(transaction.getCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getAddresses(), mockAddress);
		Assert.assertEquals(transaction.getCurrencyCode(), "USD");
		Assert.assertEquals(transaction.getCustomerCode(), mockCustomer.getUid());
		Assert.assertEquals(transaction.getDescription(), orderModel.getDescription());
		Assert.assertEquals(transaction.getParameters(), Collections.EMPTY_MAP);
		Assert.assertEquals(transaction.getPurchaseOrderNo(), orderModel.getCode());
		Assert.assertEquals(transaction.getReferenceCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getTaxOverride(), mockTaxOverride);
		// One product line plus one shipping line.
		Assert.assertEquals(transaction.getLines().size(), 2);
		Assert.assertEquals(transaction.getLines().get(0), mockLines);
		Assert.assertEquals(transaction.getLines().get(1), mockShippingLine);
		Assert.assertEquals(transaction.getEmail(), mockCustomer.getContactEmail());

	}

	/**
	 * Null input case. A null order code and a null isocode are expected to become empty strings,
	 * and the discount is still applied: 90 - 10 = 80.
	 */
	@Test
	public void shouldTruncateNullFields()
	{
		final LineItemModel mockLines = new LineItemModel();
		mockLines.setAmount(90d);
		final LineItemModel discountedLine = new LineItemModel();
		discountedLine.setAmount(80d);
		final AddressesModel mockAddress = new AddressesModel();
		final TaxOverrideModel mockTaxOverride = new TaxOverrideModel();

		final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
		// The isocode on this currency is set to null just below, so the expected currency code is
		// "".
		final CurrencyModel currency = modelService.create(CurrencyModel.class);

		/* test truncation */
		currency.setIsocode(null);
		orderModel.setUser(mockCustomer);
		orderModel.setDeliveryCost(null);
		orderModel.setEntries(Arrays.asList(orderEntry));

		orderModel.setSubtotal(90.0);

		final DiscountValue discount1 = new DiscountValue("test", 10d, true, 10d, "USD");
		orderModel.setGlobalDiscountValues(Arrays.asList(discount1));

		// A null code is expected to give "" for code, purchase order number and reference code
		// alike.
		orderModel.setCode(null);
		orderModel.setCurrency(currency);
		orderModel.setDescription(null);
		// The customer uid is stubbed as null. The customer-code assertion compares against this
		// getter, so it expects null rather than "".
		Mockito.when(mockCustomer.getUid()).thenReturn(null);
		Mockito.when(mockCustomer.getContactEmail()).thenReturn("email@email.com");
		orderModel.setDescription("order description");

		Mockito.doReturn(mockLines).when(lineItemConverter).convert(Mockito.any(AbstractOrderEntryModel.class));
		Mockito.doReturn(mockAddress).when(addressesConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockTaxOverride).when(taxOverrideConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(Collections.EMPTY_MAP).when(parametersConverter).convert(Mockito.any(AbstractOrderModel.class));

		OrderToTransactionModelConverter converter;
		converter = new OrderToTransactionModelConverter();
		converter.setDiscountDisperser(discountDisperser);
		converter.setAddressesConverter(addressesConverter);
		converter.setLineItemConverter(lineItemConverter);
		converter.setParametersConverter(parametersConverter);
		converter.setTaxOverrideConverter(taxOverrideConverter);

		final CreateTransactionModel transaction = converter.convert(orderModel);

		// An empty string and not null, matching the conversion of null codes.
		Assert.assertEquals(transaction.getCode(), "");
		Assert.assertEquals(transaction.getAddresses(), mockAddress);
		Assert.assertEquals(transaction.getCurrencyCode(), "");
		Assert.assertEquals(transaction.getCustomerCode(), mockCustomer.getUid());
		Assert.assertEquals(transaction.getDescription(), orderModel.getDescription());
		Assert.assertEquals(transaction.getParameters(), Collections.EMPTY_MAP);
		Assert.assertEquals(transaction.getPurchaseOrderNo(), "");
		Assert.assertEquals(transaction.getReferenceCode(), "");
		Assert.assertEquals(transaction.getTaxOverride(), mockTaxOverride);
		Assert.assertEquals(transaction.getLines().size(), 1);
		// Null header fields do not stop discount dispersal: the line is still expected to equal a
		// model whose amount is 80.
		Assert.assertEquals(transaction.getLines().get(0), discountedLine);
		Assert.assertEquals(transaction.getEmail(), mockCustomer.getContactEmail());
		Assert.assertEquals(transaction.getLines().get(0).getAmount(), Double.valueOf(80) );

	}

	/**
	 * Over-long input case: a 5000-character string goes into the code, isocode, uid and contact
	 * email. Each field is expected to be cut to its own limit: code, purchase order number,
	 * customer code and email to 50, currency to 3, description to 2048 and reference code to
	 * 1024.
	 */
	@Test
	public void shouldTruncateFields()
	{
		final LineItemModel mockLines = new LineItemModel();
		mockLines.setAmount(90d);
		final LineItemModel discountedLine = new LineItemModel();
		discountedLine.setAmount(80d);
		final AddressesModel mockAddress = new AddressesModel();
		final TaxOverrideModel mockTaxOverride = new TaxOverrideModel();

		final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
		final CurrencyModel currency = modelService.create(CurrencyModel.class);

		/* do truncation test */
		final String fiveThousandA = StringUtils.repeat('A', 5000);
		// 5000 characters exceeds every limit checked below, so each assertion exercises a cut.
		currency.setIsocode(fiveThousandA);
		orderModel.setUser(mockCustomer);
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setDeliveryCost(null);
		orderModel.setSubtotal(90.0);

		final DiscountValue discount1 = new DiscountValue("test", 10d, true, 10d, "USD");
		orderModel.setGlobalDiscountValues(Arrays.asList(discount1));

		// The same 5000-character code feeds three fields with two different limits, 50 and 1024.
		orderModel.setCode(fiveThousandA);
		orderModel.setCurrency(currency);
		orderModel.setDescription(fiveThousandA);
		// The uid is expected to be cut to 50 characters for the customer code.
		Mockito.when(mockCustomer.getUid()).thenReturn(fiveThousandA);
		// The contact email is expected to be cut to 50 characters for the transaction email.
		Mockito.when(mockCustomer.getContactEmail()).thenReturn(fiveThousandA);
		orderModel.setDescription("order description");

		Mockito.doReturn(mockLines).when(lineItemConverter).convert(Mockito.any(AbstractOrderEntryModel.class));
		Mockito.doReturn(mockAddress).when(addressesConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockTaxOverride).when(taxOverrideConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(Collections.EMPTY_MAP).when(parametersConverter).convert(Mockito.any(AbstractOrderModel.class));

		OrderToTransactionModelConverter converter;
		converter = new OrderToTransactionModelConverter();
		converter.setDiscountDisperser(discountDisperser);
		converter.setAddressesConverter(addressesConverter);
		converter.setLineItemConverter(lineItemConverter);
		converter.setParametersConverter(parametersConverter);
		converter.setTaxOverrideConverter(taxOverrideConverter);

		final CreateTransactionModel transaction = converter.convert(orderModel);

		// StringUtils.substring of 5000 'A's from 0 to 50 yields 50 'A's, the expected code.
		Assert.assertEquals(transaction.getCode(), StringUtils.substring(orderModel.getCode(), 0,
				50));
		Assert.assertEquals(transaction.getAddresses(), mockAddress);
		// The currency code limit is 3, so 5000 'A's becomes "AAA".
		Assert.assertEquals(transaction.getCurrencyCode(), StringUtils.substring(currency.getIsocode(), 0,
				3));
		Assert.assertEquals(transaction.getCustomerCode(), StringUtils.substring(mockCustomer.getUid(), 0,
				50));
		Assert.assertEquals(transaction.getDescription(), StringUtils.substring(orderModel.getDescription(), 0,
				2048));
		Assert.assertEquals(transaction.getParameters(), Collections.EMPTY_MAP);
		Assert.assertEquals(transaction.getPurchaseOrderNo(), StringUtils.substring(orderModel.getCode(), 0,
				50));
		// The reference code draws on the same order code as the code field but keeps up to 1024
		// characters instead of 50.
		Assert.assertEquals(transaction.getReferenceCode(), StringUtils.substring(orderModel.getCode(), 0,
				1024));
		Assert.assertEquals(transaction.getTaxOverride(), mockTaxOverride);
		Assert.assertEquals(transaction.getLines().size(), 1);
		Assert.assertEquals(transaction.getLines().get(0), discountedLine);
		// StringUtils.truncate with offset 0 and width 50 yields the same first 50 characters that
		// substring would.
		Assert.assertEquals(transaction.getEmail(), StringUtils.truncate(mockCustomer.getContactEmail(), 0, 50));
		// Truncation does not alter the discount result: 90 - 10 = 80.
		Assert.assertEquals(transaction.getLines().get(0).getAmount(), Double.valueOf(80) );

	}

	/**
	 * A delivery cost of 0 with a delivery mode set and a shipping converter wired. A zero cost is
	 * still expected to produce the shipping line.
	 */
	@Test
	public void shouldConvertOrderModelWithNoShippingCost()
	{
		final LineItemModel mockLines = new LineItemModel();
		final LineItemModel mockShippingLine = new LineItemModel();
		mockShippingLine.setAmount(10d);
		mockShippingLine.setDescription("shipping Cost");
		mockShippingLine.setItemCode("GROUND");
		final AddressesModel mockAddress = new AddressesModel();
		final TaxOverrideModel mockTaxOverride = new TaxOverrideModel();

		final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
		final DeliveryModeModel deliveryModel = modelService.create(DeliveryModeModel.class);
		final CurrencyModel currency = modelService.create(CurrencyModel.class);
		currency.setIsocode("USD");
		orderModel.setUser(mockCustomer);
		// A zero cost is not treated like null here: two lines are still expected.
		orderModel.setDeliveryCost(0d);
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setCode("orderCode");
		orderModel.setCurrency(currency);
		orderModel.setDeliveryMode(deliveryModel);
		Mockito.when(mockCustomer.getUid()).thenReturn("uid");
		Mockito.when(mockCustomer.getContactEmail()).thenReturn("email@email.com");
		orderModel.setDescription("order description");

		Mockito.doReturn(mockLines).when(lineItemConverter).convert(Mockito.any(AbstractOrderEntryModel.class));
		// The shipping line's amount of 10 comes from this stub and not from the order's cost of
		// 0. The assertion compares the returned object.
		Mockito.doReturn(mockShippingLine).when(shippingCostConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockAddress).when(addressesConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockTaxOverride).when(taxOverrideConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(Collections.EMPTY_MAP).when(parametersConverter).convert(Mockito.any(AbstractOrderModel.class));

		OrderToTransactionModelConverter converter;
		converter = new OrderToTransactionModelConverter();
		converter.setAddressesConverter(addressesConverter);
		converter.setLineItemConverter(lineItemConverter);
		converter.setParametersConverter(parametersConverter);
		converter.setTaxOverrideConverter(taxOverrideConverter);
		converter.setShippingCostConverter(shippingCostConverter);
		converter.setDiscountDisperser(discountDisperser);
		final CreateTransactionModel transaction = converter.convert(orderModel);

		Assert.assertEquals(transaction.getCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getAddresses(), mockAddress);
		Assert.assertEquals(transaction.getCurrencyCode(), "USD");
		Assert.assertEquals(transaction.getCustomerCode(), mockCustomer.getUid());
		Assert.assertEquals(transaction.getDescription(), orderModel.getDescription());
		Assert.assertEquals(transaction.getParameters(), Collections.EMPTY_MAP);
		Assert.assertEquals(transaction.getPurchaseOrderNo(), orderModel.getCode());
		Assert.assertEquals(transaction.getReferenceCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getTaxOverride(), mockTaxOverride);
		// One product line plus the shipping line, even though the delivery cost is 0.
		Assert.assertEquals(transaction.getLines().size(), 2);
		Assert.assertEquals(transaction.getLines().get(0), mockLines);
		Assert.assertEquals(transaction.getLines().get(1), mockShippingLine);
		Assert.assertEquals(transaction.getEmail(), mockCustomer.getContactEmail());

	}

	/**
	 * No delivery mode, no delivery cost set and no shipping converter stubbed or wired. Only the
	 * product line is expected.
	 */
	@Test
	public void shouldConvertOrderModelWithNoDeliveryMode()
	{
		final LineItemModel mockLines = new LineItemModel();
		final LineItemModel mockShippingLine = new LineItemModel();
		mockShippingLine.setAmount(10d);
		mockShippingLine.setDescription("shipping Cost");
		mockShippingLine.setItemCode("GROUND");
		final AddressesModel mockAddress = new AddressesModel();
		final TaxOverrideModel mockTaxOverride = new TaxOverrideModel();

		final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
		final CurrencyModel currency = modelService.create(CurrencyModel.class);
		currency.setIsocode("USD");
		orderModel.setUser(mockCustomer);
		// Set to null and set again to null below. Either call alone leaves the order without a
		// delivery mode.
		orderModel.setDeliveryMode(null);
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setCode("orderCode");
		orderModel.setCurrency(currency);
		orderModel.setDeliveryMode(null);
		Mockito.when(mockCustomer.getUid()).thenReturn("uid");
		Mockito.when(mockCustomer.getContactEmail()).thenReturn("email@email.com");
		orderModel.setDescription("order description");

		Mockito.doReturn(mockLines).when(lineItemConverter).convert(Mockito.any(AbstractOrderEntryModel.class));
		Mockito.doReturn(mockAddress).when(addressesConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(mockTaxOverride).when(taxOverrideConverter).convert(Mockito.any(AbstractOrderModel.class));
		Mockito.doReturn(Collections.EMPTY_MAP).when(parametersConverter).convert(Mockito.any(AbstractOrderModel.class));

		OrderToTransactionModelConverter converter;
		converter = new OrderToTransactionModelConverter();
		converter.setAddressesConverter(addressesConverter);
		converter.setLineItemConverter(lineItemConverter);
		converter.setParametersConverter(parametersConverter);
		converter.setTaxOverrideConverter(taxOverrideConverter);
		converter.setDiscountDisperser(discountDisperser);
		final CreateTransactionModel transaction = converter.convert(orderModel);

		Assert.assertEquals(transaction.getCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getAddresses(), mockAddress);
		Assert.assertEquals(transaction.getCurrencyCode(), "USD");
		Assert.assertEquals(transaction.getCustomerCode(), mockCustomer.getUid());
		Assert.assertEquals(transaction.getDescription(), orderModel.getDescription());
		Assert.assertEquals(transaction.getParameters(), Collections.EMPTY_MAP);
		Assert.assertEquals(transaction.getPurchaseOrderNo(), orderModel.getCode());
		Assert.assertEquals(transaction.getReferenceCode(), orderModel.getCode());
		Assert.assertEquals(transaction.getTaxOverride(), mockTaxOverride);
		// A single line is expected because the order has no delivery mode and no shipping
		// converter.
		Assert.assertEquals(transaction.getLines().size(), 1);
		Assert.assertEquals(transaction.getLines().get(0), mockLines);
		Assert.assertEquals(transaction.getEmail(), mockCustomer.getContactEmail());

	}
}
