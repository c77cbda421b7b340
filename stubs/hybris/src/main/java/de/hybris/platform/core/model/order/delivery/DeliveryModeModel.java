package de.hybris.platform.core.model.order.delivery;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's DeliveryMode model for this project: the attributes that the project uses.
 */
public class DeliveryModeModel extends ItemModel
{
	public static final String _TYPECODE = "DeliveryMode";

	private String code;
	private String description;

	public String getCode()
	{
		return code;
	}

	public void setCode(final String code)
	{
		this.code = code;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}
}
