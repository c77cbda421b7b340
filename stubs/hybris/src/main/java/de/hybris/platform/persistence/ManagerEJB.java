package de.hybris.platform.persistence;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of the platform's persistence manager for this project: it holds the type system that the type
 * initializers declare: the types, their attributes and the attributes' default values.
 */
public class ManagerEJB
{
	private final Map<String, String> types = new LinkedHashMap<>();
	private final Map<String, Map<String, String>> attributes = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> defaultValues = new LinkedHashMap<>();

	void addType(final String code, final String description)
	{
		types.put(code, description);
	}

	void addAttribute(final String typeCode, final String qualifier, final String attributeType)
	{
		attributes.computeIfAbsent(typeCode, type -> new LinkedHashMap<>()).put(qualifier, attributeType);
	}

	void setDefaultValue(final String typeCode, final String qualifier, final Object value)
	{
		defaultValues.computeIfAbsent(typeCode, type -> new LinkedHashMap<>()).put(qualifier, value);
	}

	/**
	 * @return type code to a description of the type
	 */
	public Map<String, String> getTypes()
	{
		return types;
	}

	/**
	 * @return type code to the type's attributes, each qualifier to the attribute's type
	 */
	public Map<String, Map<String, String>> getAttributes()
	{
		return attributes;
	}

	/**
	 * @return the type's own default values, qualifier to value
	 */
	public Map<String, Object> getDefaultValues(final String typeCode)
	{
		return defaultValues.getOrDefault(typeCode, Collections.emptyMap());
	}
}
