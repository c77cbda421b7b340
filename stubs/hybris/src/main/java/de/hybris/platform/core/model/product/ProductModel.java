package de.hybris.platform.core.model.product;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's Product model for this project: the attributes that the project uses.
 */
public class ProductModel extends ItemModel
{
	public static final String _TYPECODE = "Product";

	private String code;
	private String name;

	public String getCode()
	{
		return code;
	}

	public void setCode(final String code)
	{
		this.code = code;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}
}
