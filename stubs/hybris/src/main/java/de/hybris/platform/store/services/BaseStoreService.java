package de.hybris.platform.store.services;

import de.hybris.platform.servicelayer.search.FlexibleSearchService;
import de.hybris.platform.store.BaseStoreModel;

import java.util.List;

import javax.annotation.Resource;

/**
 * Stand-in of the platform's base store service for this project: the current store is the first saved one.
 */
public class BaseStoreService
{
	@Resource
	private FlexibleSearchService flexibleSearchService;

	/**
	 * @return the first saved store, or null when there is none
	 */
	public BaseStoreModel getCurrentBaseStore()
	{
		final List<BaseStoreModel> stores = flexibleSearchService.<BaseStoreModel> search("SELECT {pk} FROM {BaseStore}")
				.getResult();
		return stores.isEmpty() ? null : stores.get(0);
	}
}
