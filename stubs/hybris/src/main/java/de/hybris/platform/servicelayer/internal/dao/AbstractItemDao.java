package de.hybris.platform.servicelayer.internal.dao;

import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import javax.annotation.Resource;

/**
 * Stand-in of the platform's base of item DAOs for this project: it hands out the injected flexible search.
 */
public abstract class AbstractItemDao
{
	@Resource
	private FlexibleSearchService flexibleSearchService;

	public FlexibleSearchService getFlexibleSearchService()
	{
		return flexibleSearchService;
	}
}
