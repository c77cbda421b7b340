/*
 * Integration tests for ExistsExecutor against the live sandbox service named in mocked settings.
 * One test posts an invoice through InvoiceExecutor and then expects the lookup by the same code
 * to return a document; the other looks up a code this test never posts and expects nothing. Both
 * executors are container beans whose settings source is swapped for one mocked DAO, so the
 * invoice and the lookup use the same account and company code. makeTestOrder builds the order,
 * and each test overwrites its code before use.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avalara.service.factories.AvalaraApiFactory;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;

import de.hybris.platform.core.model.c2l.CountryModel;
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

public class ExistsExecutorIntegrationTest extends ServicelayerTest {

	@Resource(name = "orderToTransactionModelConverter")
	private AvalaraConverter<AbstractOrderModel, CreateTransactionModel> converter;
	@Resource(name = "avalaraApiFactory")
	private AvalaraApiFactory avalaraApiFactory;

	@Resource(name = "existsExecutor")
	private ExistsExecutor existsExecutor;

	@Resource(name = "invoiceExecutor")
	private InvoiceExecutor invoiceExecutor;
	@Resource(name = "avalaraApiFactory")
	private AvalaraApiFactory apiFactory;

	/**
	 * Mocked customer; its uid and contact email are stubbed inside makeTestOrder.
	 */
	@Mock
	CustomerModel customerModel;

	/**
	 * Supplies the mocked settings to both executors in place of their own settings source.
	 */
	@Mock
	private AvalaraDao avalaraDao;

	@Resource
	private ModelService modelService;

	private static final Logger LOG = LoggerFactory.getLogger(ExistsExecutorIntegrationTest.class);


	@Before
	public void initMocks()
	{
		MockitoAnnotations.initMocks(this);
	}


	/**
	 * Builds a one-entry order with an entry total of 100, delivery and payment addresses in NJ
	 * and a store whose point of service is in NY. It sets the fixed code "quoteOrder" and no
	 * currency; tests replace the code. Models come from modelService.create and nothing here
	 * saves them.
	 */
	private AbstractOrderModel makeTestOrder() {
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
		orderEntry.setTotalPrice(100.0);
		orderModel.setUser(this.customerModel);
		orderModel.setDeliveryCost(null);
		orderModel.setCode("quoteOrder");
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setPaymentAddress(paymentAddress);
		orderModel.setDeliveryAddress(deliveryAddress);
		orderModel.setStore(baseStore);

		return orderModel;
	}

	@Test
	public void shouldGetExistingDocument()
	{
		// Company code "DEFAULT" is what ExistsExecutor passes to the lookup, and the invoice is
		// posted under the same settings.
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		Mockito.doReturn("ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("LICENSE_KEY").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		Mockito.doReturn(true).when(avalaraSettings).isTaxEnabled();
		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(this.avalaraDao).getAvalaraSettings();
		// The DAO is set on the exists executor here and on the invoice executor below, so both
		// share one configuration.
		this.existsExecutor.setAvalaraDao(this.avalaraDao);
		final AbstractOrderModel testOrder = this.makeTestOrder();
		System.out.println(testOrder.getEntries().size());

		// Math.random() lies in [0, 1), so the product lies in [0, 10000); the cast truncates to
		// 0..9999 and adding 1 gives 1..10000. For example 0.42315 gives 4231.5, then 4231, then
		// code 4232.
		final int orderId = (int) (Math.random() * 10000) + 1;
		testOrder.setCode(Integer.toString(orderId));
		this.invoiceExecutor.setAvalaraDao(this.avalaraDao);
		// Posting the invoice first creates the transaction the lookup below is expected to find.
		this.invoiceExecutor.execute(testOrder);


		// The test expects a present document because a transaction with this code was just
		// posted.
		final Optional<ExternalTaxDocument> postedDoc = this.existsExecutor.execute(testOrder);
		Assert.assertEquals(postedDoc.isPresent(), true);

	}

	@Test
	public void shouldNotGetNonExistingDocument()
	{
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		Mockito.doReturn("ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("LICENSE_KEY").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		Mockito.doReturn(true).when(avalaraSettings).isTaxEnabled();
		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(this.avalaraDao).getAvalaraSettings();
		this.existsExecutor.setAvalaraDao(this.avalaraDao);
		final AbstractOrderModel testOrder = this.makeTestOrder();
		// A code this test never posts, so the lookup is expected to come back empty.
		testOrder.setCode("non_existent_order_id");
		final Optional<ExternalTaxDocument> postedDoc = this.existsExecutor.execute(testOrder);
		// A null result from processAvalaraRequest is expected to surface here as an empty
		// Optional.
		Assert.assertEquals(postedDoc.isPresent(), false);

	}
}
