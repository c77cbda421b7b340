package de.hybris.platform.ordersplitting.model;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.Collection;
import java.util.Collections;

/**
 * Stand-in of the platform's Warehouse model for this project: the attributes that the project uses;
 * an unset collection reads as empty.
 */
public class WarehouseModel extends ItemModel
{
	public static final String _TYPECODE = "Warehouse";

	private Collection<PointOfServiceModel> pointsOfService = Collections.emptyList();

	public Collection<PointOfServiceModel> getPointsOfService()
	{
		return pointsOfService;
	}

	public void setPointsOfService(final Collection<PointOfServiceModel> pointsOfService)
	{
		this.pointsOfService = pointsOfService;
	}
}
