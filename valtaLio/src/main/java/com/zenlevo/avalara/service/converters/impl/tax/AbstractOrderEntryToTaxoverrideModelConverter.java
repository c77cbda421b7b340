/*
 * Converts an order entry into a tax override model for the tax request; convert ignores the entry
 * and always returns a new, empty TaxOverrideModel.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.TaxOverrideModel;

import de.hybris.platform.core.model.order.AbstractOrderEntryModel;

public class AbstractOrderEntryToTaxoverrideModelConverter
    implements AvalaraConverter<AbstractOrderEntryModel, TaxOverrideModel>
{

    @Override
    public TaxOverrideModel convert(final AbstractOrderEntryModel input)
    {
        return new TaxOverrideModel();
    }

}
