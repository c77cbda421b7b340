package de.hybris.platform.externaltax;

import de.hybris.platform.util.TaxValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the platform's external tax document for this project: the taxes of each order entry, keyed by
 * entry number, and the taxes of the shipping cost.
 */
public class ExternalTaxDocument
{
	private final Map<Integer, List<TaxValue>> taxesByEntryNumber = new LinkedHashMap<>();
	private List<TaxValue> shippingCostTaxes = new ArrayList<>();

	public void setTaxesForOrderEntry(final int entryNumber, final List<TaxValue> taxes)
	{
		taxesByEntryNumber.put(Integer.valueOf(entryNumber), taxes);
	}

	/**
	 * @return the entry's taxes, empty when none were set
	 */
	public List<TaxValue> getTaxesForOrderEntry(final int entryNumber)
	{
		return taxesByEntryNumber.getOrDefault(Integer.valueOf(entryNumber), Collections.emptyList());
	}

	public Map<Integer, List<TaxValue>> getAllTaxes()
	{
		return taxesByEntryNumber;
	}

	public List<TaxValue> getShippingCostTaxes()
	{
		return shippingCostTaxes;
	}

	public void setShippingCostTaxes(final List<TaxValue> shippingCostTaxes)
	{
		this.shippingCostTaxes = shippingCostTaxes;
	}
}
