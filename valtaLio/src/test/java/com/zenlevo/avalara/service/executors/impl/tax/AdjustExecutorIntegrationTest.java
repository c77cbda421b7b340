/*
 * Integration test for AdjustExecutor against the live sandbox service named in mocked settings.
 * It posts an invoice for an order, then rebuilds the order with the same code and a larger entry
 * total and sends that through the adjust executor, checking the returned tax document. Both
 * executors come from the container and share one mocked DAO, so they use identical credentials
 * and company code.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;

import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.CurrencyModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.order.OrderEntryModel;
import de.hybris.platform.core.model.order.OrderModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.core.model.user.CustomerModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.Arrays;
import java.util.Optional;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdjustExecutorIntegrationTest extends ServicelayerTest {

	@Resource(name = "orderToTransactionModelConverter")
	private AvalaraConverter<AbstractOrderModel, CreateTransactionModel> converter;

	@Resource
	private AdjustExecutor adjustExecutor;

	@Resource
	private InvoiceExecutor invoiceExecutor;

	/**
	 * Mocked customer; its uid and contact email are stubbed inside makeTestOrder.
	 */
	@Mock
	CustomerModel customerModel;

	/**
	 * Replaces the settings source of both injected executors for this test.
	 */
	@Mock
	private AvalaraDao avalaraDao;

	@Resource
	private ModelService modelService;

	private static final Logger LOG = LoggerFactory.getLogger(AdjustExecutorIntegrationTest.class);

	@Before
	public void initMocks() {
		MockitoAnnotations.initMocks(this);
	}

	@Test
	public void shouldAdjustDocument() {
		// The same mocked DAO goes into both executors, so invoice and adjustment use the same
		// account and company "DEFAULT".
		final Optional<AvalaraSettingsModel> avalaraOptional = this.getAvalaraSettingsOptional();
		Mockito.doReturn(avalaraOptional).when(this.avalaraDao).getAvalaraSettings();
		this.adjustExecutor.setAvalaraDao(this.avalaraDao);
		this.invoiceExecutor.setAvalaraDao(this.avalaraDao);

		// The current time in milliseconds gives each run a fresh order code, keeping this run's
		// invoice apart from earlier ones.
		final String orderCode = String.valueOf(System.currentTimeMillis());

		AbstractOrderModel testOrder = this.makeTestOrder(orderCode, 100.0);
		// The invoice result is ignored; the call only ensures a transaction with this code exists
		// before the adjustment.
		this.invoiceExecutor.execute(testOrder);
		// A new order model with the same code but an entry total of 350 instead of 100.
		testOrder = this.makeTestOrder(orderCode, 350.0);
		final Optional<ExternalTaxDocument> response = this.adjustExecutor.execute(testOrder);
		Assert.assertEquals(response.isPresent(), true);
		// The test expects the first tax value recorded under entry number -1 to be below zero.
		Assert.assertEquals(response.get().getTaxesForOrderEntry(-1).get(0).getValue() < 0.0d, true);

	}

	/**
	 * Stubs placeholder credentials, the sandbox REST address, company code "DEFAULT" and tax
	 * enabled. Any other getter returns Mockito defaults, so getVatId gives null and
	 * AdjustExecutor sends an empty business identification number.
	 */
	private Optional<AvalaraSettingsModel> getAvalaraSettingsOptional()
	{
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		Mockito.doReturn("ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("LICENSE_KEY").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		Mockito.doReturn(true).when(avalaraSettings).isTaxEnabled();
		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		return avalaraOptional;
	}

	/**
	 * Builds a one-entry USD order with delivery and payment addresses in NJ and a store whose
	 * single point of service is in NY. Models come from modelService.create and nothing here
	 * saves them. The totalPrice argument is the only entry's total, which is what differs between
	 * the invoice and the adjustment.
	 */
	private AbstractOrderModel makeTestOrder(final String orderCode, final double totalPrice) {
		final AbstractOrderModel orderModel = this.modelService.create(OrderModel.class);
		final AbstractOrderEntryModel orderEntry = this.modelService.create(OrderEntryModel.class);
		final ProductModel productModel = this.modelService.create(ProductModel.class);
		productModel.setCode("prd1");
		final CountryModel usCountry = this.modelService.create(CountryModel.class);
		final RegionModel njRegion = this.modelService.create(RegionModel.class);
		final RegionModel nyRegion = this.modelService.create(RegionModel.class);
		njRegion.setIsocodeShort("NJ");
		nyRegion.setIsocodeShort("NY");
		usCountry.setIsocode("US");

		final BaseStoreModel baseStore = this.modelService.create(BaseStoreModel.class);
		final PointOfServiceModel pointOfService = this.modelService.create(PointOfServiceModel.class);
		final AddressModel pontOfServiceAddress = this.modelService.create(AddressModel.class);

		final AddressModel deliveryAddress = this.modelService.create(AddressModel.class);
		deliveryAddress.setLine1("100 Sample Road");
		deliveryAddress.setCountry(usCountry);
		deliveryAddress.setPostalcode("07601");
		deliveryAddress.setRegion(njRegion);
		deliveryAddress.setTown("HACKENSACK");

		final AddressModel paymentAddress = this.modelService.create(AddressModel.class);
		paymentAddress.setLine1("100 Sample Road");
		paymentAddress.setCountry(usCountry);
		paymentAddress.setPostalcode("07601");
		paymentAddress.setRegion(njRegion);
		paymentAddress.setTown("HACKENSACK");

		pointOfService.setAddress(pontOfServiceAddress);
		pontOfServiceAddress.setLine1("200 Example Avenue");
		pontOfServiceAddress.setCountry(usCountry);
		pontOfServiceAddress.setPostalcode("10016");
		pontOfServiceAddress.setRegion(nyRegion);
		pontOfServiceAddress.setTown("New York");

		baseStore.setPointsOfService(Arrays.asList(pointOfService));

		// Re-stubbing the shared mock on each call sets the same values again.
		Mockito.when(this.customerModel.getUid()).thenReturn("uid");
		Mockito.when(this.customerModel.getContactEmail()).thenReturn("customer@shop.example");

		orderEntry.setProduct(productModel);
		orderEntry.setOrder(orderModel);
		orderEntry.setTotalPrice(totalPrice);
		final CurrencyModel usdCurrency = this.modelService.create(CurrencyModel.class);
		usdCurrency.setIsocode("USD");
		usdCurrency.setSymbol("$");
		orderModel.setCurrency(usdCurrency);
		orderModel.setUser(this.customerModel);
		// Delivery cost is left null, so the request reflects only the single entry.
		orderModel.setDeliveryCost(null);
		orderModel.setCode(orderCode);
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setPaymentAddress(paymentAddress);
		orderModel.setDeliveryAddress(deliveryAddress);
		orderModel.setStore(baseStore);

		return orderModel;
	}
}
