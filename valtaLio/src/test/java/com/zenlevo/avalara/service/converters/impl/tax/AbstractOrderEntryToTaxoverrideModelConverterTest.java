/*
 * Integration test, run on the platform's service layer, checking that the tax override converter
 * yields a model whose reason, tax amount, tax date and type are all null.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avlara.rest.model.TaxOverrideModel;

import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.servicelayer.ServicelayerBaseTest;
import de.hybris.platform.servicelayer.model.ModelService;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;

public class AbstractOrderEntryToTaxoverrideModelConverterTest extends ServicelayerBaseTest
{

    @Resource
    private ModelService modelService;

    @Test
    public void shouldCreateEmptyTaxOverrideModel()
    {
        // modelService.create gives a fresh entry with no values set; the converter is built with
        // new, since it needs no injected collaborators.
        final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
        final AbstractOrderEntryToTaxoverrideModelConverter converter = new AbstractOrderEntryToTaxoverrideModelConverter();
        final TaxOverrideModel taxModel = converter.convert(orderEntry);
        Assert.assertEquals(taxModel.getReason(), null);
        Assert.assertEquals(taxModel.getTaxAmount(), null);
        Assert.assertEquals(taxModel.getTaxDate(), null);
        Assert.assertEquals(taxModel.getType(), null);
    }

}
