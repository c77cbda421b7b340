package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.TaxOverrideModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;

/*
 * No fields are populated; an empty tax override is returned for every order.
 */
public class AbstractOrderToTaxOverrideModelConverter implements
		AvalaraConverter<AbstractOrderModel, TaxOverrideModel> {

	/**
	 * Creates a new, unpopulated override on every call, so a caller can fill it in without
	 * affecting other orders.
	 */
	@Override
	public TaxOverrideModel convert(AbstractOrderModel input) {
		return new TaxOverrideModel();
	}
}
