/*
 * Gets the external tax strategy as the platform wires it, builds an unsaved cart that meets every
 * condition, and flips only the settings' tax flag between two checks. The first check relies on a
 * new settings model having tax enabled by default, as the platform start test asserts.
 */
package com.zenlevo.avalara.service.strategies.impl;

import com.zenlevo.avalara.model.AvalaraSettingsModel;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.commerceservices.externaltax.DecideExternalTaxesStrategy;
import de.hybris.platform.core.model.order.CartModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.store.BaseStoreModel;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;

/**
 * The strategy as the platform wires it: taxes are calculated externally only for a net order of a
 * store with external taxes, a delivery address and Avalara settings with tax enabled.
 */
@IntegrationTest
public class AvalaraDecideExternalTaxesStrategyTest extends ServicelayerTest
{
	@Resource
	private DecideExternalTaxesStrategy avalaraDecideExternalTaxesStrategy;

	@Resource
	private ModelService modelService;

	@Test
	public void shouldCalculateOnlyWhileTheStoreSettingsEnableTax()
	{
		// taxEnabled is not set here, so the default value of a newly created model decides the
		// first result.
		final AvalaraSettingsModel settings = modelService.create(AvalaraSettingsModel.class);
		final BaseStoreModel store = modelService.create(BaseStoreModel.class);
		store.setExternalTaxEnabled(Boolean.TRUE);
		store.setAvalaraSetting(settings);
		final CartModel cart = modelService.create(CartModel.class);
		cart.setNet(Boolean.TRUE);
		cart.setStore(store);
		// An empty address is enough: the strategy is expected to need only that an address is
		// present, not any of its fields.
		cart.setDeliveryAddress(modelService.create(AddressModel.class));

		Assert.assertTrue(avalaraDecideExternalTaxesStrategy.shouldCalculateExternalTaxes(cart));

		// The net flag, the store flag and the address stay unchanged, so the false result can
		// come only from the settings flag, which the strategy reads again on each call.
		settings.setTaxEnabled(Boolean.FALSE);
		Assert.assertFalse(avalaraDecideExternalTaxesStrategy.shouldCalculateExternalTaxes(cart));
	}
}
