/*
 * Looks up an order by its code and the Avalara settings item through the platform's flexible
 * search service inherited from AbstractItemDao; each lookup keeps the first match in an Optional,
 * or gives an empty Optional when nothing matches.
 */
package com.zenlevo.avalara.service.dao.impl;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.dao.AvalaraDao;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.servicelayer.internal.dao.AbstractItemDao;
import de.hybris.platform.servicelayer.search.SearchResult;

import java.util.List;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;

public class AvalaraDaoImpl extends AbstractItemDao implements AvalaraDao
{
	/**
	 * Selects the primary key of every AvalaraSettings item; the flexible search returns these as
	 * models and getAvalaraSettings keeps only the first.
	 */
	public static String AVALARA_SETTINGS_QUERY = "SELECT {av.pk} FROM {AvalaraSettings as av}";

	@Override
	public Optional<AbstractOrderModel> getOrderForCode(final String richOrderCode)
	{
		// An unsaved order model serves as a query-by-example template: only its code is set, so
		// getModelsByExample matches on the code alone.
		final AbstractOrderModel order = new AbstractOrderModel();
		order.setCode(richOrderCode);

		final List<AbstractOrderModel> orders = getFlexibleSearchService().getModelsByExample(order);
		// When several orders share the code, only the first one returned is kept.
		return CollectionUtils.isEmpty(orders) ? Optional.empty() : Optional.of(orders.get(0));
	}


	@Override
	public Optional<AvalaraSettingsModel> getAvalaraSettings()
	{
		final SearchResult<AvalaraSettingsModel> searchResult = getFlexibleSearchService().search(AVALARA_SETTINGS_QUERY);

		// The query has no ORDER BY, so with several settings items the one returned is whichever
		// the search lists first.
		return CollectionUtils.isEmpty(searchResult.getResult()) ? Optional.empty() : Optional.of(searchResult.getResult().get(0));
	}
}
