package de.hybris.platform.core.model.order;

/**
 * Stand-in of the platform's Order model for this project: the attributes that the project uses.
 */
public class OrderModel extends AbstractOrderModel
{
	public static final String _TYPECODE = "Order";
}
