package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;

import de.hybris.platform.core.model.order.AbstractOrderModel;

import java.util.Collections;
import java.util.Map;

/*
 * No parameters are populated; an empty map is returned for every order.
 */
public class AbstractOrderToParametersConverter implements
		AvalaraConverter<AbstractOrderModel, Map<String, String>> {

	/**
	 * Returns an immutable empty map, so callers must not add entries to the result.
	 */
	@Override
	public Map<String, String> convert(final AbstractOrderModel input)
	{
		return Collections.<String, String> emptyMap();
	}
}
