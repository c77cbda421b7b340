package de.hybris.platform.ordercancel.model;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's OrderCancelRecord model for this project: the attributes that the project uses.
 */
public class OrderCancelRecordModel extends ItemModel
{
	public static final String _TYPECODE = "OrderCancelRecord";
}
