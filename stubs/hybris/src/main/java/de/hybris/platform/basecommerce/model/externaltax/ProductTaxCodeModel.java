package de.hybris.platform.basecommerce.model.externaltax;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's ProductTaxCode model for this project: the attributes that the project uses.
 */
public class ProductTaxCodeModel extends ItemModel
{
	public static final String _TYPECODE = "ProductTaxCode";

	private String productCode;
	private String taxArea;
	private String taxCode;

	public String getProductCode()
	{
		return productCode;
	}

	public String getTaxArea()
	{
		return taxArea;
	}

	public String getTaxCode()
	{
		return taxCode;
	}
}
