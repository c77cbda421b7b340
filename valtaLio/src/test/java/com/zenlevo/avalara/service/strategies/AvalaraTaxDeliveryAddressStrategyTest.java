/*
 * Unit tests for the delivery-address strategy using Mockito mocks. They cover three outcomes: the
 * order's own delivery address, no point of service at all, and choosing among points of service
 * by summed entry totals. Each test builds a fresh strategy and tells the returned addresses apart
 * by their first line.
 */
package com.zenlevo.avalara.service.strategies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import com.zenlevo.avalara.service.strategies.impl.AvalaraTaxDeliveryAddressStrategy;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.junit.Before;
import org.junit.Test;
import org.mockito.MockitoAnnotations;

@UnitTest
public class AvalaraTaxDeliveryAddressStrategyTest
{
	/**
	 * Distinct first lines let the assertions tell which mocked address came back.
	 */
	private static final String A_LINE_1 = "a line 1";
	private static final String A_DIFF_LINE_1 = "a different 1";

	private AvalaraTaxDeliveryAddressStrategy avalaraTaxDeliveryAddressStrategy;

	@Before
	public void initMocks()
	{
		MockitoAnnotations.initMocks(this);
		avalaraTaxDeliveryAddressStrategy = new AvalaraTaxDeliveryAddressStrategy();
	}

	@Test
	public void testDeliveryAddressSet()
	{
		final AbstractOrderModel order = mock(AbstractOrderModel.class);
		final AddressModel address = mock(AddressModel.class);

		// A set delivery address is returned as is, and no entries are consulted.
		doReturn(address).when(order).getDeliveryAddress();
		doReturn(A_LINE_1).when(address).getLine1();

		final Optional<AddressModel> result = avalaraTaxDeliveryAddressStrategy.getDeliveryAddressForOrder(order);

		assertTrue(result.isPresent());
		assertEquals(A_LINE_1, result.get().getLine1());
	}

	@Test
	public void testNoPointOfService()
	{
		final AbstractOrderModel order = mock(AbstractOrderModel.class);
		final AbstractOrderEntryModel entry = mock(AbstractOrderEntryModel.class);
		// The unstubbed order mock returns null for its delivery address and the entry mock
		// returns null for its point of service, so the fallback finds nothing and the result is
		// empty.
		final List<AbstractOrderEntryModel> entries = Arrays.asList(entry);
		doReturn(entries).when(order).getEntries();

		final Optional<AddressModel> result = avalaraTaxDeliveryAddressStrategy.getDeliveryAddressForOrder(order);

		assertFalse(result.isPresent());

	}

	@Test
	public void testUseMaxPointOfService()
	{
		final AbstractOrderModel order = mock(AbstractOrderModel.class);
		final AddressModel address1 = mock(AddressModel.class);
		final AddressModel address2 = mock(AddressModel.class);
		final AbstractOrderEntryModel entry1 = mock(AbstractOrderEntryModel.class);
		final AbstractOrderEntryModel entry2 = mock(AbstractOrderEntryModel.class);
		final AbstractOrderEntryModel entry3 = mock(AbstractOrderEntryModel.class);
		final List<AbstractOrderEntryModel> entries = Arrays.asList(entry1, entry2, entry3);
		final PointOfServiceModel pos1 = mock(PointOfServiceModel.class);
		final PointOfServiceModel pos2 = mock(PointOfServiceModel.class);

		// entry3 has no point of service and is filtered out, so only these two totals count.
		doReturn(200D).when(entry1).getTotalPrice();
		doReturn(400D).when(entry2).getTotalPrice();

		// The order's delivery address is left unstubbed and so null, which forces the
		// point-of-service fallback.
		doReturn(entries).when(order).getEntries();

		doReturn(address1).when(pos1).getAddress();
		doReturn(address2).when(pos2).getAddress();

		doReturn(pos1).when(entry1).getDeliveryPointOfService();
		doReturn(pos2).when(entry2).getDeliveryPointOfService();

		doReturn(A_LINE_1).when(address1).getLine1();
		doReturn(A_DIFF_LINE_1).when(address2).getLine1();

		// pos1 sums to 200 and pos2 to 400, so pos2 is the largest and its address2 should be
		// returned.
		final Optional<AddressModel> result = avalaraTaxDeliveryAddressStrategy.getDeliveryAddressForOrder(order);

		assertTrue(result.isPresent());
		assertEquals(A_DIFF_LINE_1, result.get().getLine1());

	}

}
