package de.hybris.platform.jalo;

/**
 * Stand-in of the platform's jalo item for this project.
 */
public abstract class Item
{
	/**
	 * How an attribute takes part in an item's creation.
	 */
	public enum AttributeMode
	{
		INITIAL
	}
}
