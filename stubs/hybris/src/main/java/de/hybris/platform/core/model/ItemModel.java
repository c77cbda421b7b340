package de.hybris.platform.core.model;

/**
 * Stand-in of the platform's base of all models for this project.
 */
public class ItemModel
{
	public static final String _TYPECODE = "Item";
	public static final String PK = "pk";
}
