package de.hybris.platform.store;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.ordersplitting.model.WarehouseModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in of the platform's BaseStore model for this project: the attributes that the project uses, among them
 * avalaraSetting, which the extension's relation AvalaraSettings2BaseStore adds to the store; an unset collection
 * reads as empty.
 */
public class BaseStoreModel extends ItemModel
{
	public static final String _TYPECODE = "BaseStore";

	private List<PointOfServiceModel> pointsOfService = Collections.emptyList();
	private List<WarehouseModel> warehouses = Collections.emptyList();
	private Boolean externalTaxEnabled;
	private boolean customerAllowedToIgnoreSuggestions;
	private ItemModel avalaraSetting;

	public List<PointOfServiceModel> getPointsOfService()
	{
		return pointsOfService;
	}

	public void setPointsOfService(final List<PointOfServiceModel> pointsOfService)
	{
		this.pointsOfService = pointsOfService;
	}

	public List<WarehouseModel> getWarehouses()
	{
		return warehouses;
	}

	public void setWarehouses(final List<WarehouseModel> warehouses)
	{
		this.warehouses = warehouses;
	}

	public Boolean getExternalTaxEnabled()
	{
		return externalTaxEnabled;
	}

	public void setExternalTaxEnabled(final Boolean externalTaxEnabled)
	{
		this.externalTaxEnabled = externalTaxEnabled;
	}

	public boolean isCustomerAllowedToIgnoreSuggestions()
	{
		return customerAllowedToIgnoreSuggestions;
	}

	public void setCustomerAllowedToIgnoreSuggestions(final boolean customerAllowedToIgnoreSuggestions)
	{
		this.customerAllowedToIgnoreSuggestions = customerAllowedToIgnoreSuggestions;
	}

	/**
	 * The attribute's type, AvalaraSettingsModel, belongs to the extension, which depends on this module, so it
	 * cannot be named here: the getter returns the stored settings as whatever model type the caller expects.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ItemModel> T getAvalaraSetting()
	{
		return (T) avalaraSetting;
	}

	/**
	 * Takes the extension's AvalaraSettingsModel (see {@link #getAvalaraSetting()}).
	 */
	public void setAvalaraSetting(final ItemModel avalaraSetting)
	{
		this.avalaraSetting = avalaraSetting;
	}
}
