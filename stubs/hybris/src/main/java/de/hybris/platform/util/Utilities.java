package de.hybris.platform.util;

import de.hybris.platform.core.Registry;
import de.hybris.platform.persistence.ManagerEJB;

/**
 * Stand-in of the platform's utilities for this project.
 */
public class Utilities
{
	/**
	 * Prints what the started tenant holds: its extensions and the types that they declared, with their attributes.
	 */
	public static void printAppInfo()
	{
		final ManagerEJB manager = Registry.getManager();
		System.out.println("Extensions: " + String.join(", ", Registry.getExtensions()));
		manager.getTypes().forEach((code, description) -> System.out.println("Type " + code + ": " + description));
		manager.getAttributes().forEach((typeCode, attributes) -> attributes.forEach((qualifier, attributeType) -> {
			final Object defaultValue = manager.getDefaultValues(typeCode).get(qualifier);
			System.out.println("Attribute " + typeCode + "." + qualifier + ": " + attributeType
					+ (defaultValue != null ? ", default " + defaultValue : ""));
		}));
	}
}
