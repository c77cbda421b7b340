package de.hybris.platform.ordersplitting.model;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;

/**
 * Stand-in of the platform's Consignment model for this project: the attributes that the project uses.
 */
public class ConsignmentModel extends ItemModel
{
	public static final String _TYPECODE = "Consignment";

	private AbstractOrderModel order;
	private WarehouseModel warehouse;

	public void setOrder(final AbstractOrderModel order)
	{
		this.order = order;
	}

	public WarehouseModel getWarehouse()
	{
		return warehouse;
	}

	public void setWarehouse(final WarehouseModel warehouse)
	{
		this.warehouse = warehouse;
	}
}
