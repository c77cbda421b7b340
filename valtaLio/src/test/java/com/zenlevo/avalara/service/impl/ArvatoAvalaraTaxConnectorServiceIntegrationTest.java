/*
 * Runs the connector service with the platform's wiring on two orders built by the same helper,
 * one a cart and one an order. Their codes and types differ and their data is otherwise alike.
 * Each order gets its own store and settings, so one order's results cannot depend on the other's
 * store or settings. Taxes are calculated for both. The exists check then tells apart the order,
 * for which a document is expected to be found, from the cart, for which none is.
 */
package com.zenlevo.avalara.service.impl;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.ArvatoAvalaraTaxConnectorService;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.order.CartModel;
import de.hybris.platform.core.model.order.OrderEntryModel;
import de.hybris.platform.core.model.order.OrderModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.core.model.user.CustomerModel;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.store.BaseStoreModel;

import java.util.Collections;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;

/**
 * The connector service as the platform wires it, with the settings of the order's store: a cart is
 * quoted and an order invoiced, so only the invoice is found afterwards.
 */
@IntegrationTest
public class ArvatoAvalaraTaxConnectorServiceIntegrationTest extends ServicelayerTest
{
	@Resource
	private ArvatoAvalaraTaxConnectorService arvatoAvalaraTaxConnectorService;

	@Resource
	private ModelService modelService;

	@Test
	public void shouldQuoteCartsAndInvoiceOrders()
	{
		final AbstractOrderModel cart = createOrder(modelService.create(CartModel.class), "connectorCart");
		final AbstractOrderModel order = createOrder(modelService.create(OrderModel.class), "connectorOrder");

		// The cart's single entry priced 100, shipped to New Jersey in the US, is expected to
		// return a first tax value of 6.63.
		Assert.assertEquals(Double.valueOf(6.63),
				Double.valueOf(arvatoAvalaraTaxConnectorService.calculateExternalTaxes(cart).getTaxesForOrderEntry(-1).get(0).getValue()));
		// The order is expected to return exactly one tax for the same entry number, without a
		// check on its amount.
		Assert.assertEquals(1, arvatoAvalaraTaxConnectorService.calculateExternalTaxes(order).getTaxesForOrderEntry(-1).size());

		// These checks run after both calculations, so they see whatever each calculation has
		// recorded.
		Assert.assertFalse(arvatoAvalaraTaxConnectorService.exists(cart).isPresent());
		Assert.assertTrue(arvatoAvalaraTaxConnectorService.exists(order).isPresent());
	}

	/**
	 * Created through the model service but never saved; the service receives the models as they
	 * are in memory.
	 */
	private AbstractOrderModel createOrder(final AbstractOrderModel order, final String code)
	{
		final AvalaraSettingsModel settings = modelService.create(AvalaraSettingsModel.class);
		settings.setAccountNumber("<account-number>");
		settings.setLicenseKey("<license-key>");
		// The account number and licence key come from the test data; the company code sent with
		// requests is set explicitly.
		settings.setCompanyCode("DEFAULT");
		final BaseStoreModel store = modelService.create(BaseStoreModel.class);
		store.setAvalaraSetting(settings);
		final CountryModel country = modelService.create(CountryModel.class);
		country.setIsocode("US");
		final RegionModel region = modelService.create(RegionModel.class);
		region.setIsocodeShort("NJ");
		final AddressModel address = modelService.create(AddressModel.class);
		address.setCountry(country);
		address.setRegion(region);
		final ProductModel product = modelService.create(ProductModel.class);
		product.setCode("prd1");
		final AbstractOrderEntryModel entry = modelService.create(OrderEntryModel.class);
		entry.setProduct(product);
		// The entry points to its order and the order lists the entry, so the relation can be read
		// from both sides.
		entry.setOrder(order);
		entry.setTotalPrice(Double.valueOf(100));

		order.setCode(code);
		// A new customer has no uid or email set; the request builder copes with such a user.
		order.setUser(modelService.create(CustomerModel.class));
		order.setStore(store);
		order.setDeliveryAddress(address);
		order.setEntries(Collections.singletonList(entry));
		return order;
	}
}
