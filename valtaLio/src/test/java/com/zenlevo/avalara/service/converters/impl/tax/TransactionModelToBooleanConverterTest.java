/*
 * Checks the transaction-to-Boolean converter on one non-null and one null transaction. Only the
 * presence of a transaction matters.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avlara.rest.model.TransactionModel;

import de.hybris.bootstrap.annotations.UnitTest;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

@UnitTest
public class TransactionModelToBooleanConverterTest {
	
	private TransactionModelToBooleanConverter transactionModelToBooleanConverter;

	@Before
	public void setUp() {
		MockitoAnnotations.initMocks(this);
		transactionModelToBooleanConverter = new TransactionModelToBooleanConverter();
	}

	@Test
	public void testPositiveCase() {
		// An unstubbed mock is enough, because the converter checks only for null.
		final TransactionModel transactionModel = Mockito.mock(TransactionModel.class);
		Assert.assertTrue("Transaction not null", transactionModelToBooleanConverter.convert(transactionModel).booleanValue());
	}

	@Test
	public void testNullCase() {
		// Passing null directly exercises the false branch.
		Assert.assertFalse("Transaction null", transactionModelToBooleanConverter.convert(null).booleanValue());
	}
}
