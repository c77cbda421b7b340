/*
 * Exercises TransactionModelToTaxDocConverter with hand-built Avalara transactions. Each test
 * checks how many tax values the resulting ExternalTaxDocument holds for an order entry and for
 * shipping. Every test creates an order with one entry through the model service, stubs the mocked
 * AvalaraDao's getOrderForCode for any code, and builds transaction lines whose details carry tax
 * amounts. Two tests let the DAO return that order. The third has it return empty and hands the
 * order over inside a DelegateTransactionModel instead.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.custommodels.impl.DelegateTransactionModel;
import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avlara.rest.model.TransactionLineDetailModel;
import com.zenlevo.avlara.rest.model.TransactionLineModel;
import com.zenlevo.avlara.rest.model.TransactionModel;

import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.OrderEntryModel;
import de.hybris.platform.core.model.order.OrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.util.TaxValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Matchers;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class TransactionModelToTaxDocConverterTest extends ServicelayerTest
{
	/**
	 * Mock set up by initMocks; each test stubs it and passes it to the converter through its
	 * setter.
	 */
	@Mock
	private AvalaraDao avalaraDao;
	/**
	 * Platform model service from the service layer test context, used to create the order and
	 * entry models.
	 */
	@Resource
	private ModelService modelService;

	@Before
	public void initMocks()
	{
		// Runs before each test so the @Mock field holds a fresh mock; without it avalaraDao stays
		// null and stubs from one test would not be cleared.
		MockitoAnnotations.initMocks(this);
	}

	@Test
	public void shouldHandleOrderWithoutShippingCosts()
	{
		// The models are created but never saved; the test needs them only in memory.
		final OrderModel mockOrder = modelService.create(OrderModel.class);
		final OrderEntryModel mockEntry = modelService.create(OrderEntryModel.class);
		final List<AbstractOrderEntryModel> mockEntries = new ArrayList<>();
		mockEntries.add(mockEntry);
		mockOrder.setEntries(mockEntries);
		// Any code resolves to this one-entry order, so the test does not depend on which code the
		// converter asks for.
		Mockito.doReturn(Optional.of(mockOrder)).when(avalaraDao).getOrderForCode(Matchers.any(String.class));

		final TransactionModelToTaxDocConverter converter = new TransactionModelToTaxDocConverter();
		converter.setAvalaraDao(avalaraDao);
		final TransactionModel transaction = new TransactionModel();
		transaction.setCurrencyCode("USD");

		final List<TransactionLineModel> transactionLines = new ArrayList<>();
		final TransactionLineModel line1 = new TransactionLineModel();
		// The transaction gets just this one line, number 0, with a single detail taxing 1.
		line1.setLineNumber("0");
		line1.setId(0L);
		final List<TransactionLineDetailModel> line1Details = new ArrayList<>();
		final TransactionLineDetailModel line1Detail1 = new TransactionLineDetailModel();
		line1Detail1.setTax(1d);
		line1Details.add(line1Detail1);
		line1.setDetails(line1Details);
		transactionLines.add(line1);
		transaction.setLines(transactionLines);

		final ExternalTaxDocument taxDoc = converter.convert(transaction);
		// Entry number 1 is queried, while the order has one entry and the only line is number 0,
		// so no taxes are expected for it and no shipping taxes either.
		final List<TaxValue> taxesForOrderEntry = taxDoc.getTaxesForOrderEntry(1);
		Assert.assertEquals(taxesForOrderEntry.size(), 0);
		Assert.assertEquals(taxDoc.getShippingCostTaxes().size(), 0);
	}

	@Test
	public void shouldHandleOrderWithShippingCosts()
	{
		final OrderModel mockOrder = modelService.create(OrderModel.class);
		final OrderEntryModel mockEntry = modelService.create(OrderEntryModel.class);
		final List<AbstractOrderEntryModel> mockEntries = new ArrayList<>();
		mockEntries.add(mockEntry);
		mockOrder.setEntries(mockEntries);

		// Same stub as the first test: any code returns the one-entry order.
		Mockito.doReturn(Optional.of(mockOrder)).when(avalaraDao).getOrderForCode(Matchers.any(String.class));
		final TransactionModelToTaxDocConverter converter = new TransactionModelToTaxDocConverter();
		converter.setAvalaraDao(avalaraDao);
		final TransactionModel transaction = new TransactionModel();
		transaction.setCurrencyCode("USD");

		final List<TransactionLineModel> transactionLines = new ArrayList<>();
		final TransactionLineModel line1 = new TransactionLineModel();
		line1.setLineNumber("0");
		// A second line, number 1, with one detail taxing 2. With only one order entry, the
		// asserts below expect this line to count as shipping.
		final TransactionLineModel shippingLine = new TransactionLineModel();
		shippingLine.setLineNumber("1");

		line1.setId(0L);
		shippingLine.setId(1L);

		final List<TransactionLineDetailModel> line1Details = new ArrayList<>();
		final List<TransactionLineDetailModel> shippingLineDetails = new ArrayList<>();

		final TransactionLineDetailModel line1Detail1 = new TransactionLineDetailModel();
		line1Detail1.setTax(1d);

		final TransactionLineDetailModel shippingLineDetail = new TransactionLineDetailModel();
		shippingLineDetail.setTax(2d);
		line1Details.add(line1Detail1);
		shippingLineDetails.add(shippingLineDetail);

		line1.setDetails(line1Details);
		shippingLine.setDetails(shippingLineDetails);

		transactionLines.add(line1);
		transactionLines.add(shippingLine);

		transaction.setLines(transactionLines);

		final ExternalTaxDocument taxDoc = converter.convert(transaction);
		final List<TaxValue> taxesForOrderEntry = taxDoc.getTaxesForOrderEntry(0);
		Assert.assertEquals(taxesForOrderEntry.size(), 1);
		Assert.assertEquals(taxDoc.getShippingCostTaxes().size(), 1);
	}

	@Test
	public void shouldHandleOrderWithShippingCostsUsingOriginalOrderReference()
	{
		final OrderModel mockOrder = modelService.create(OrderModel.class);
		final OrderEntryModel mockEntry = modelService.create(OrderEntryModel.class);
		final List<AbstractOrderEntryModel> mockEntries = new ArrayList<>();
		mockEntries.add(mockEntry);
		mockOrder.setEntries(mockEntries);

		// The DAO finds nothing here, so the only other place this order reaches the converter is
		// the DelegateTransactionModel below.
		Mockito.doReturn(Optional.empty()).when(avalaraDao).getOrderForCode(Matchers.any(String.class));
		final TransactionModelToTaxDocConverter converter = new TransactionModelToTaxDocConverter();
		converter.setAvalaraDao(avalaraDao);
		final TransactionModel transaction = new TransactionModel();
		transaction.setCurrencyCode("USD");

		final List<TransactionLineModel> transactionLines = new ArrayList<>();
		final TransactionLineModel line1 = new TransactionLineModel();
		line1.setLineNumber("0");
		final TransactionLineModel shippingLine = new TransactionLineModel();
		shippingLine.setLineNumber("1");

		line1.setId(0L);
		shippingLine.setId(1L);

		final List<TransactionLineDetailModel> line1Details = new ArrayList<>();
		final List<TransactionLineDetailModel> shippingLineDetails = new ArrayList<>();

		final TransactionLineDetailModel line1Detail1 = new TransactionLineDetailModel();
		line1Detail1.setTax(1d);

		final TransactionLineDetailModel shippingLineDetail = new TransactionLineDetailModel();
		shippingLineDetail.setTax(2d);
		line1Details.add(line1Detail1);
		shippingLineDetails.add(shippingLineDetail);

		line1.setDetails(line1Details);
		shippingLine.setDetails(shippingLineDetails);

		transactionLines.add(line1);
		transactionLines.add(shippingLine);

		transaction.setLines(transactionLines);

		// The transaction is wrapped together with the order, and the same one-tax counts as in
		// the previous test are expected while the DAO returns nothing.
		final ExternalTaxDocument taxDoc = converter.convert(new DelegateTransactionModel(transaction, mockOrder));
		final List<TaxValue> taxesForOrderEntry = taxDoc.getTaxesForOrderEntry(0);
		Assert.assertEquals(taxesForOrderEntry.size(), 1);
		Assert.assertEquals(taxDoc.getShippingCostTaxes().size(), 1);
	}
}
