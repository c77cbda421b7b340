package de.hybris.platform.core.model.order;

/**
 * Stand-in of the platform's Cart model for this project: the attributes that the project uses.
 */
public class CartModel extends AbstractOrderModel
{
	public static final String _TYPECODE = "Cart";
}
