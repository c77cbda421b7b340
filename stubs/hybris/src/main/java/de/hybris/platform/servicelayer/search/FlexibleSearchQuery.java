package de.hybris.platform.servicelayer.search;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the platform's flexible search query for this project: the query text and its parameters.
 */
public class FlexibleSearchQuery
{
	private final String query;
	private final Map<String, Object> queryParameters = new HashMap<>();

	public FlexibleSearchQuery(final String query)
	{
		this.query = query;
	}

	public void addQueryParameter(final String key, final Object value)
	{
		queryParameters.put(key, value);
	}

	public String getQuery()
	{
		return query;
	}

	public Map<String, Object> getQueryParameters()
	{
		return queryParameters;
	}
}
