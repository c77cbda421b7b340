package de.hybris.platform.externaltax;

import de.hybris.platform.basecommerce.model.externaltax.ProductTaxCodeModel;
import de.hybris.platform.servicelayer.search.FlexibleSearchQuery;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import java.util.List;

import javax.annotation.Resource;

/**
 * Stand-in of the platform's product tax code service for this project: the saved tax codes.
 */
public class ProductTaxCodeService
{
	@Resource
	private FlexibleSearchService flexibleSearchService;

	/**
	 * @return the saved tax code of the product in the tax area, or null when there is none
	 */
	public ProductTaxCodeModel getTaxCodeForProductAndArea(final String productCode, final String taxArea)
	{
		final FlexibleSearchQuery query = new FlexibleSearchQuery(
				"SELECT {pk} FROM {ProductTaxCode} WHERE {productCode}=?productCode AND {taxArea}=?taxArea");
		query.addQueryParameter("productCode", productCode);
		query.addQueryParameter("taxArea", taxArea);
		final List<ProductTaxCodeModel> taxCodes = flexibleSearchService.<ProductTaxCodeModel> search(query).getResult();
		return taxCodes.isEmpty() ? null : taxCodes.get(0);
	}
}
