package de.hybris.platform.jalo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the platform's generic jalo item for this project: it keeps its properties in a map.
 */
public abstract class GenericItem extends Item
{
	private final Map<String, Object> properties = new HashMap<>();

	public Object getProperty(final SessionContext ctx, final String name)
	{
		return properties.get(name);
	}

	public void setProperty(final SessionContext ctx, final String name, final Object value)
	{
		properties.put(name, value);
	}

	public JaloSession getSession()
	{
		return JaloSession.getCurrentSession();
	}

	protected Map<String, AttributeMode> getDefaultAttributeModes()
	{
		return Collections.emptyMap();
	}
}
