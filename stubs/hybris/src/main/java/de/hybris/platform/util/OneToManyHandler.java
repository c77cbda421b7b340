package de.hybris.platform.util;

import de.hybris.platform.jalo.GenericItem;
import de.hybris.platform.jalo.SessionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the platform's handler of a one-to-many relation end for this project: it keeps each item's related
 * values and sets the relation's qualifier on each value to the item that holds it (null once removed).
 *
 * @param <T> the type of the related values
 */
public class OneToManyHandler<T extends GenericItem>
{
	private final String qualifier;
	private final Map<GenericItem, List<T>> values = new HashMap<>();

	/**
	 * @param qualifier
	 *           the attribute of the values that names the item holding them
	 */
	public OneToManyHandler(final String targetItemType, final boolean flag, final String qualifier, final String option,
			final boolean flag2, final boolean flag3, final int modifiers)
	{
		this.qualifier = qualifier;
	}

	public Collection<T> getValues(final SessionContext ctx, final GenericItem item)
	{
		return new ArrayList<>(values.getOrDefault(item, Collections.emptyList()));
	}

	public void setValues(final SessionContext ctx, final GenericItem item, final Collection<T> newValues)
	{
		for (final T value : getValues(ctx, item))
		{
			removeValue(ctx, item, value);
		}
		for (final T value : newValues)
		{
			addValue(ctx, item, value);
		}
	}

	public void addValue(final SessionContext ctx, final GenericItem item, final T value)
	{
		values.computeIfAbsent(item, key -> new ArrayList<>()).add(value);
		value.setProperty(ctx, qualifier, item);
	}

	public void removeValue(final SessionContext ctx, final GenericItem item, final T value)
	{
		if (values.getOrDefault(item, Collections.emptyList()).remove(value))
		{
			value.setProperty(ctx, qualifier, null);
		}
	}
}
