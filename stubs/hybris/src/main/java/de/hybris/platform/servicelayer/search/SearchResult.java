package de.hybris.platform.servicelayer.search;

import java.util.List;

/**
 * Stand-in of the platform's search result for this project.
 */
public class SearchResult<T>
{
	private final List<T> result;

	public SearchResult(final List<T> result)
	{
		this.result = result;
	}

	public List<T> getResult()
	{
		return result;
	}
}
