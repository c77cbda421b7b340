package de.hybris.platform.ordersplitting.model;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;

/**
 * Stand-in of the platform's ConsignmentEntry model for this project: the attributes that the project uses.
 */
public class ConsignmentEntryModel extends ItemModel
{
	public static final String _TYPECODE = "ConsignmentEntry";

	private AbstractOrderEntryModel orderEntry;
	private ConsignmentModel consignment;

	public void setOrderEntry(final AbstractOrderEntryModel orderEntry)
	{
		this.orderEntry = orderEntry;
	}

	public ConsignmentModel getConsignment()
	{
		return consignment;
	}

	public void setConsignment(final ConsignmentModel consignment)
	{
		this.consignment = consignment;
	}
}
