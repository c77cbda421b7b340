/*
 * Checks that cancelling an order yields a void transaction whose code comes from the reason
 * mapper entry for the not-available cancel reason. A plain map is injected through the setter
 * before convert is called.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avlara.rest.model.VoidTransactionModel;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.basecommerce.enums.CancelReason;
import de.hybris.platform.ordercancel.model.OrderCancelRecordModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

@UnitTest
public class OrderModelToVoidTransactionModelConverterTest {
	private OrderModelToVoidTransactionModelConverter orderModelToVoidTransactionModelConverter;

	@Mock
	private Map<CancelReason, VoidTransactionModel.CodeEnum> reasonMapper;

	@Before
	public void setUp(){
		MockitoAnnotations.initMocks(this);
		orderModelToVoidTransactionModelConverter = new OrderModelToVoidTransactionModelConverter();

		reasonMapper = new HashMap<>();
	}

	@Test
	public void testConverter() {

		// Set up the mapper
		reasonMapper.put(CancelReason.NA, VoidTransactionModel.CodeEnum.DOCVOIDED);
		// The converter reads only the NA key, so this single entry alone decides the returned
		// code.
		orderModelToVoidTransactionModelConverter.setReasonMapper(reasonMapper);

		// A bare mock is enough because convert never reads from the cancel record.
		final OrderCancelRecordModel orderCancelRecordModel = Mockito.mock(OrderCancelRecordModel.class);

		final VoidTransactionModel result = orderModelToVoidTransactionModelConverter.convert(orderCancelRecordModel);
		Assert.assertEquals("Code is DocVoided", VoidTransactionModel.CodeEnum.DOCVOIDED, result.getCode());
	}
}
