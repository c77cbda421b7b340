/*
 * Exercises the void operation against the configured tax service, using Spring-wired executors
 * and tax settings supplied by a mocked DAO. One test invoices an order under a random code and
 * then voids it, expecting a document back. The other voids a code that was never invoiced and
 * expects an empty result. makeTestOrder builds an in-memory order graph through the model
 * service: one entry priced 100.0, identical New Jersey delivery and payment addresses, and a
 * store whose point of service is in New York. The customer and DAO mocks are recreated before
 * each test by initMocks.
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

/**
 * Integration test for VoidExecutor
 *
 */
public class VoidExecutorIntegrationTest extends ServicelayerTest
{
	@Resource(name = "orderToTransactionModelConverter")
	private AvalaraConverter<AbstractOrderModel, CreateTransactionModel> converter;

	@Resource(name = "voidExecutor")
	private VoidExecutor voidExecutor;

	@Resource(name = "invoiceExecutor")
	private InvoiceExecutor invoiceExecutor;

	@Resource(name = "avalaraApiFactory")
	private AvalaraApiFactory avalaraApiFactory;

	/**
	 * The customer is a Mockito mock, so only the uid and contact email stubbed in makeTestOrder
	 * return values; any other getter returns null or a default.
	 */
	@Mock
	CustomerModel customerModel;

	/**
	 * Each executor is given this mock through setAvalaraDao, so any settings lookup it makes
	 * through the DAO returns the Optional stubbed in that test.
	 */
	@Mock
	private AvalaraDao avalaraDao;

	@Resource
	private ModelService modelService;

	private static final Logger LOG = LoggerFactory.getLogger(PostExecutorIntegrationTest.class);

	@Before
	public void initMocks()
	{
		// Creates the @Mock fields anew for every test, so stubs do not carry over between tests.
		// It has to run before makeTestOrder, which stubs customerModel.
		MockitoAnnotations.initMocks(this);
	}

	private AbstractOrderModel makeTestOrder() {

		// Every model here comes from modelService.create and is never saved, so the whole order
		// graph exists only in memory.
		AbstractOrderModel orderModel = modelService.create(OrderModel.class);
		AbstractOrderEntryModel orderEntry = modelService.create(OrderEntryModel.class);
		ProductModel productModel = modelService.create(ProductModel.class);
		productModel.setCode("prd1");
		CountryModel usCountry = modelService.create(CountryModel.class);
		RegionModel njRegion = modelService.create(RegionModel.class);
		RegionModel nyRegion = modelService.create(RegionModel.class);
		njRegion.setIsocodeShort("NJ");
		nyRegion.setIsocodeShort("NY");
		usCountry.setIsocode("US");
		BaseStoreModel baseStore = modelService.create(BaseStoreModel.class);

		// The point of service sits in New York while both order addresses are in New Jersey, so
		// the store carries a location distinct from the delivery address.
		PointOfServiceModel pointOfService = modelService.create(PointOfServiceModel.class);
		AddressModel pontOfServiceAddress = modelService.create(AddressModel.class);
		AddressModel deliveryAddress = modelService.create(AddressModel.class);
		deliveryAddress.setLine1("100 Sample Street");
		deliveryAddress.setCountry(usCountry);
		deliveryAddress.setPostalcode("07601");
		deliveryAddress.setRegion(njRegion);
		deliveryAddress.setTown("HACKENSACK");
		AddressModel paymentAddress = modelService.create(AddressModel.class);
		paymentAddress.setLine1("100 Sample Street");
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

		Mockito.when(customerModel.getUid()).thenReturn("uid");
		Mockito.when(customerModel.getContactEmail()).thenReturn("email@email.com");
		orderEntry.setProduct(productModel);
		// Entry and order are linked both ways: the entry points at the order, and the order's
		// entry list holds the entry.
		orderEntry.setOrder(orderModel);
		orderEntry.setTotalPrice(100.0);
		orderModel.setUser(customerModel);
		// Delivery cost is set to null, so the only priced line is the single 100.0 entry.
		orderModel.setDeliveryCost(null);
		// Each test overwrites this code before calling an executor.
		orderModel.setCode("quoteOrder");
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setPaymentAddress(paymentAddress);
		orderModel.setDeliveryAddress(deliveryAddress);
		orderModel.setStore(baseStore);

		return orderModel;
	}

	@Test
	public void shouldVoidPreviousDocument()
	{
		//given
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		// The settings object is a mock, so only these five getters answer with the given values,
		// and tax is switched on through isTaxEnabled. Any other getter returns null or false.
		Mockito.doReturn("ACCOUNT_NUMBER_PLACEHOLDER").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("LICENSE_KEY_PLACEHOLDER").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();
		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(avalaraDao).getAvalaraSettings();
		voidExecutor.setAvalaraDao(avalaraDao);

		final AbstractOrderModel testOrder = makeTestOrder();

		//required to generate actual document
		final int orderId = (int) (Math.random() * 10000.0) + 1;
		testOrder.setCode(Integer.toString(orderId));

		//when
		invoiceExecutor.setAvalaraDao(avalaraDao);
		invoiceExecutor.execute(testOrder);
		final Optional<ExternalTaxDocument> postedDoc = voidExecutor.execute(testOrder);

		//then
		Assert.assertEquals(postedDoc.isPresent(), Boolean.TRUE);

	}

	@Test
	public void shouldNotCommitNonExistentDocument()
	{
		//given
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		Mockito.doReturn("ACCOUNT_NUMBER_PLACEHOLDER").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("LICENSE_KEY_PLACEHOLDER").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();
		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(avalaraDao).getAvalaraSettings();
		voidExecutor.setAvalaraDao(avalaraDao);

		final AbstractOrderModel testOrder = makeTestOrder();

		// This code is never invoiced in the test, so the void has no document to act on. The
		// executor is expected to return an empty Optional rather than throw.
		testOrder.setCode("non_existent_order_id");

		//when
		final Optional<ExternalTaxDocument> postedDoc = voidExecutor.execute(testOrder);

		//then
		Assert.assertEquals(postedDoc.isPresent(), Boolean.FALSE);
	}

}
