package com.zenlevo.avalara.service.converters.impl.avs;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.ValidatedAddressInfo;

import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;
import de.hybris.platform.servicelayer.model.ModelService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts ValidatedAddressInfo objects to AddressModel objects
 *
 */
public class ValidatedAddressToSuggestedAddressConverter implements AvalaraConverter<ValidatedAddressInfo, AddressModel>
{
	private static final int REGION_ISOCODE_LENGTH = 2;

	private static final Logger LOG = LoggerFactory.getLogger(ValidatedAddressToSuggestedAddressConverter.class);

	@Resource
	private CommonI18NService commonI18NService;

	@Resource
	private ModelService modelService;

	@Override
	public AddressModel convert(final ValidatedAddressInfo input)
	{
		// The model is created but not saved here.
		final AddressModel addressModel = modelService.create(AddressModel.class);
		addressModel.setTown(input.getCity());
		addressModel.setLine1(input.getLine1());
		addressModel.setLine2(input.getLine2());
		addressModel.setPostalcode(input.getPostalCode());
		// A null region, or one that is not two characters long, skips country resolution as well
		// as region resolution.
		if (input.getRegion() != null && input.getRegion().length() == REGION_ISOCODE_LENGTH)
		{
			try
			{
				final CountryModel country = commonI18NService.getCountry(input.getCountry());
				addressModel.setCountry(country);
				// The region code is the country code, a dash and the region. For example, "US"
				// and "NJ" give "US-NJ".
				final RegionModel regionModel = commonI18NService.getRegion(country, input.getCountry() + "-" + input.getRegion());
				addressModel.setRegion(regionModel);
			}
			catch (final UnknownIdentifierException e)
			{
				// If the country is found but the region is not, the country set above stays on
				// the returned model. The exception is passed as the last argument so its stack
				// trace is logged.
				LOG.error("error finding exisitng region with code: {} or country with code {}", input.getRegion(),
						input.getCountry(), e);
			}
		}
		return addressModel;
	}

}
