/*
 * Tests the equality of four delegate wrapper types over the REST models. Each check compares
 * wrappers built around a single delegate instance. This shows that equality follows the wrapped
 * object, not the wrapper instance or the extra order argument.
 */
package com.zenlevo.avalara.custommodels.impl;

import com.zenlevo.avlara.rest.model.AddressLocationInfo;
import com.zenlevo.avlara.rest.model.AddressResolutionModel;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.TransactionModel;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.order.OrderModel;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Assert;
import org.junit.Test;

/**
 * A wrapper equals itself and any wrapper of the same delegate, so collections find it again.
 */
@UnitTest
public class DelegateModelsEqualityTest
{
	@Test
	public void wrappersAreEqualByTheirDelegates()
	{
		final TransactionModel transaction = new TransactionModel();
		// The wrapper holds a new order here, while the wrapper it is compared with holds null, so
		// the order takes no part in equality.
		final DelegateTransactionModel wrapper = new DelegateTransactionModel(transaction, new OrderModel());
		Assert.assertEquals(wrapper, wrapper);
		// A HashSet lookup succeeds only if equals and hashCode agree, so this checks that a
		// different wrapper of the same delegate hashes to the same bucket.
		Assert.assertTrue(new HashSet<>(Collections.singleton(wrapper)).contains(new DelegateTransactionModel(transaction, null)));

		final CreateTransactionModel request = new CreateTransactionModel();
		// Two separate wrappers of the same request must compare equal; the location and
		// resolution checks below repeat this for their own wrapper types.
		Assert.assertEquals(new DelegateCreateTransactionModel(request, null), new DelegateCreateTransactionModel(request, null));
		final AddressLocationInfo location = new AddressLocationInfo();
		Assert.assertEquals(new DelegateAddressLocationInfo(location, null), new DelegateAddressLocationInfo(location, null));
		final AddressResolutionModel resolution = new AddressResolutionModel();
		Assert.assertEquals(new DelegateAddressResolutionModel(resolution, null), new DelegateAddressResolutionModel(resolution, null));
	}
}
