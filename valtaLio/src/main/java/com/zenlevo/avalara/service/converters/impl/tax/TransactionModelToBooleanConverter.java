/*
 * Reports whether a transaction came back: any non-null transaction gives true and null gives
 * false, whatever it contains.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.TransactionModel;

public class TransactionModelToBooleanConverter implements
		AvalaraConverter<TransactionModel, Boolean> {

	@Override
	public Boolean convert(final TransactionModel input) {
		if (input != null) {
			return true;
		}
		return false;
	}

}
