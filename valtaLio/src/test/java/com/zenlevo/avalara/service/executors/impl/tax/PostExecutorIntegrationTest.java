/*
 * Runs the post executor against the Avalara sandbox. It checks that a document created by the
 * invoice executor can be committed, that an unknown document code yields no result, and what
 * comes back when committing is switched off. Each test builds a mocked settings model, returns it
 * from a mocked dao and hands that dao to the Spring-managed executors through their setters, so
 * the settings lookup never reaches the database. Orders are in-memory models from makeTestOrder,
 * and invoice runs before post on the same order code, because post acts on a document that
 * already exists.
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

import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PostExecutorIntegrationTest extends ServicelayerTest // NOSONAR
{

	@Resource(name = "orderToTransactionModelConverter")
	private AvalaraConverter<AbstractOrderModel, CreateTransactionModel> converter;

	@Resource(name = "postExecutor")
	private PostExecutor postExecutor;

	@Resource(name = "invoiceExecutor")
	private InvoiceExecutor invoiceExecutor;

	@Resource(name = "avalaraApiFactory")
	private AvalaraApiFactory avalaraApiFactory;

	/**
	 * A mock, so uid and contact email come from the stubs set in makeTestOrder rather than from a
	 * persisted customer.
	 */
	@Mock
	CustomerModel customerModel;

	/**
	 * Mocked dao whose getAvalaraSettings is stubbed per test; the executors only see it after
	 * setAvalaraDao is called.
	 */
	@Mock
	private AvalaraDao avalaraDao;
	@Resource
	private ModelService modelService;

	private static final Logger LOG = LoggerFactory.getLogger(PostExecutorIntegrationTest.class);

	@Before
	public void initMocks()
	{
		// Creates the @Mock fields fresh before each test, so stubs from one test do not carry
		// into the next.
		MockitoAnnotations.initMocks(this);
	}

	/**
	 * Builds an order with one entry of total price 100 for product prd1, delivery and payment
	 * addresses in NJ, and a store whose single point of service sits in NY. The models come from
	 * modelService.create and are not saved here, so they exist only in memory for the converter
	 * to read.
	 */
	private AbstractOrderModel makeTestOrder()
	{
		AbstractOrderModel orderModel = modelService.create(OrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(OrderEntryModel.class);
		final ProductModel productModel = modelService.create(ProductModel.class);
		productModel.setCode("prd1");
		final CountryModel usCountry = modelService.create(CountryModel.class);
		final RegionModel njRegion = modelService.create(RegionModel.class);
		final RegionModel nyRegion = modelService.create(RegionModel.class);

		njRegion.setIsocodeShort("NJ");
		nyRegion.setIsocodeShort("NY");
		usCountry.setIsocode("US");

		final BaseStoreModel baseStore = modelService.create(BaseStoreModel.class);
		final PointOfServiceModel pointOfService = modelService.create(PointOfServiceModel.class);
		final AddressModel pontOfServiceAddress = modelService.create(AddressModel.class);

		final AddressModel deliveryAddress = modelService.create(AddressModel.class);
		deliveryAddress.setLine1("100 Sample Street");
		deliveryAddress.setCountry(usCountry);
		deliveryAddress.setPostalcode("07601");
		deliveryAddress.setRegion(njRegion);
		deliveryAddress.setTown("HACKENSACK");

		final AddressModel paymentAddress = modelService.create(AddressModel.class);
		paymentAddress.setLine1("100 Sample Street");
		paymentAddress.setCountry(usCountry);
		paymentAddress.setPostalcode("07601");
		paymentAddress.setRegion(njRegion);
		paymentAddress.setTown("HACKENSACK");

		pointOfService.setAddress(pontOfServiceAddress);
		pontOfServiceAddress.setLine1("200 Sample Avenue");
		pontOfServiceAddress.setCountry(usCountry);
		pontOfServiceAddress.setPostalcode("10016");
		pontOfServiceAddress.setRegion(nyRegion);
		pontOfServiceAddress.setTown("New York");

		baseStore.setPointsOfService(Arrays.asList(pointOfService));

		Mockito.when(customerModel.getUid()).thenReturn("uid");
		Mockito.when(customerModel.getContactEmail()).thenReturn("email@email.com");

		orderEntry.setProduct(productModel);
		orderEntry.setOrder(orderModel);
		orderEntry.setTotalPrice(100d);

		orderModel.setUser(customerModel);
		orderModel.setDeliveryCost(null);
		// Each test overwrites this code before executing.
		orderModel.setCode("quoteOrder");
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setPaymentAddress(paymentAddress);
		orderModel.setDeliveryAddress(deliveryAddress);
		orderModel.setStore(baseStore);

		return orderModel;

	}

	@Test
	public void shouldCommitPreviousDocument()
	{
		/*
		 * prepare an invoice first
		 */
		// given
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		// The stubbed account, key and URL configure the client the executors build from these
		// settings.
		Mockito.doReturn("<account-number>").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("<license-key>").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		// Both flags are on here; shouldNotCommitPreviousDocument differs only in turning
		// committing off.
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isCommittingEnabled();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();

		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(avalaraDao).getAvalaraSettings();
		// Both executors get the same mocked dao, so the invoice and the post read identical
		// settings.
		postExecutor.setAvalaraDao(avalaraDao);
		invoiceExecutor.setAvalaraDao(avalaraDao);


		// expect
		final AbstractOrderModel testOrder = makeTestOrder();
		// Gives a code from 1 to 10000, e.g. Math.random() of 0.4237 gives (int) 4237.0 + 1 =
		// 4238, so repeated runs mostly use a fresh document code.
		final int orderId = (int) (Math.random() * 10000) + 1;
		testOrder.setCode(Integer.toString(orderId));

		// Creates the document that the post step then looks up by the same order code; its return
		// value is not checked.
		invoiceExecutor.execute(testOrder);

		final Optional<ExternalTaxDocument> postedDoc = postExecutor.execute(testOrder);


		// assert
		Assert.assertEquals(postedDoc.isPresent(), Boolean.TRUE);
	}

	@Test
	public void shouldNotCommitNonExistentDocument()
	{
		// given
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		Mockito.doReturn("<account-number>").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("<license-key>").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isCommittingEnabled();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();

		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(avalaraDao).getAvalaraSettings();
		postExecutor.setAvalaraDao(avalaraDao);


		// expect
		final AbstractOrderModel testOrder = makeTestOrder();
		// A code that no invoice created, so the post has nothing to commit.
		testOrder.setCode("non_existent_order_id");

		// Only the post executor got the mocked dao in this test, since no invoice step runs.
		final Optional<ExternalTaxDocument> postedDoc = postExecutor.execute(testOrder);


		// assert
		Assert.assertEquals(postedDoc.isPresent(), Boolean.FALSE);
	}


	@Test
	public void shouldNotCommitPreviousDocument()
	{
		/*
		 * prepare an invoice first
		 */
		// given
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		Mockito.doReturn("<account-number>").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("<license-key>").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		// Committing is off while tax stays on.
		Mockito.doReturn(Boolean.FALSE).when(avalaraSettings).isCommittingEnabled();
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();

		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(avalaraDao).getAvalaraSettings();
		postExecutor.setAvalaraDao(avalaraDao);
		invoiceExecutor.setAvalaraDao(avalaraDao);


		// expect
		final AbstractOrderModel testOrder = makeTestOrder();
		// The clock in milliseconds gives an order code that differs between runs.
		final long orderId = System.currentTimeMillis();
		testOrder.setCode(String.valueOf(orderId));

		invoiceExecutor.execute(testOrder);

		final Optional<ExternalTaxDocument> postedDoc = postExecutor.execute(testOrder);


		// assert
		Assert.assertEquals(postedDoc.isPresent(), Boolean.TRUE);
		// With committing off, the post still returns a document, but one carrying no shipping
		// cost taxes and no taxes at all.
		Assert.assertTrue(CollectionUtils.isEmpty(postedDoc.get().getShippingCostTaxes()));
		Assert.assertTrue(MapUtils.isEmpty(postedDoc.get().getAllTaxes()));
	}

}
