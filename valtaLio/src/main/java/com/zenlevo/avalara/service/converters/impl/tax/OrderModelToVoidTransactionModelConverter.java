package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.VoidTransactionModel;

import de.hybris.platform.basecommerce.enums.CancelReason;
import de.hybris.platform.ordercancel.model.OrderCancelRecordModel;

import java.util.Map;

/**
 * The cancel record itself is never read; the result depends only on the injected mapper.
 */
public class OrderModelToVoidTransactionModelConverter implements AvalaraConverter<OrderCancelRecordModel, VoidTransactionModel> {
	// Mapper from Hybris cancel reasons to void transaction codes.
	private Map<CancelReason, VoidTransactionModel.CodeEnum> reasonMapper;
	
	/**
	 * The mapper must hold an entry for CancelReason.NA, or the code is set to null; a mapper that
	 * was never set makes this throw NullPointerException.
	 */
	@Override
	public VoidTransactionModel convert(OrderCancelRecordModel input) {
		VoidTransactionModel voidTransactionModel = new VoidTransactionModel();
		voidTransactionModel.setCode(getReasonMapper().get(CancelReason.NA));  // The reason is always reported as not available.
		return voidTransactionModel;
	}

	/**
	 * @return the reasonMapper
	 */
	public Map<CancelReason, VoidTransactionModel.CodeEnum> getReasonMapper() {
		return reasonMapper;
	}

	/**
	 * @param reasonMapper the reasonMapper to set
	 */
	public void setReasonMapper(final Map<CancelReason, VoidTransactionModel.CodeEnum> reasonMapper) {
		this.reasonMapper = reasonMapper;
	}
}
