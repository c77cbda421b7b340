package de.hybris.platform.core.model.order;

/**
 * Stand-in of the platform's OrderEntry model for this project: the attributes that the project uses.
 */
public class OrderEntryModel extends AbstractOrderEntryModel
{
	public static final String _TYPECODE = "OrderEntry";
}
