/*
 * Turns an Avalara ping result into a Boolean that is true only when the result exists and its
 * authenticated flag is true.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.PingResultModel;

import org.apache.commons.lang3.BooleanUtils;

public class PingResultConverter implements AvalaraConverter<PingResultModel, Boolean> {

	@Override
	public Boolean convert(final PingResultModel input) {
		// BooleanUtils.isTrue treats a null flag as false, so a result without the flag counts as
		// not authenticated.
		if (input != null && BooleanUtils.isTrue(input.isAuthenticated())) {
			return true;
		}
		return false;
	}

}
