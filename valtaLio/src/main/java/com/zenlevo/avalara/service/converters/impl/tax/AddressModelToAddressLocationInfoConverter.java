/*
 * Maps a platform address onto an Avalara address location. Street lines and city are capped at 50
 * characters and the postal code at 12, through the shared truncation helper. The region's short
 * ISO code and the country's ISO code are copied when present, and a null address yields null.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.utils.AvalaraFieldUtils;
import com.zenlevo.avlara.rest.model.AddressLocationInfo;

import de.hybris.platform.core.model.user.AddressModel;

/** Converter that maps an address model to an Avalara address location info */
public class AddressModelToAddressLocationInfoConverter implements AvalaraConverter<AddressModel, AddressLocationInfo> {
	@Override
	public AddressLocationInfo convert(AddressModel input) {
		if (input != null) {
			final AddressLocationInfo addressLocationInfo = new AddressLocationInfo();
			addressLocationInfo.setLine1(AvalaraFieldUtils.truncateString(input.getLine1(), 50));
			addressLocationInfo.setLine2(AvalaraFieldUtils.truncateString(input.getLine2(), 50));
			addressLocationInfo.setCity(AvalaraFieldUtils.truncateString(input.getTown(), 50));
			addressLocationInfo.setPostalCode(AvalaraFieldUtils.truncateString(input.getPostalcode(), 12));
					
			// Region and country are optional; when either is absent its field stays unset instead
			// of failing on a null dereference.
			if (input.getRegion() != null)
				addressLocationInfo.setRegion(input.getRegion().getIsocodeShort());
			if (input.getCountry() != null)
				addressLocationInfo.setCountry(input.getCountry().getIsocode());
			return addressLocationInfo;
		}
		return null;
	}
}
