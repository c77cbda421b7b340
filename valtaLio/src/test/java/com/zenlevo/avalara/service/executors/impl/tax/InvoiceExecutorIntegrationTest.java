/*
 * Runs InvoiceExecutor end to end against the sandbox URL from mocked settings, using an in-memory
 * order that is never saved. The order has one entry of 100.0 for product prd2, identical New
 * Jersey payment and delivery addresses, a mocked customer, and a store whose single point of
 * service has a New York address. A mocked AvalaraDao is swapped into the Spring-injected executor
 * so it reads these settings instead of stored ones. The test only checks that a tax document
 * comes back.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.dao.AvalaraDao;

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

public class InvoiceExecutorIntegrationTest extends ServicelayerTest
{

	@Resource
	private InvoiceExecutor invoiceExecutor;

	/**
	 * Only this customer's uid and contact email are stubbed; its other getters return Mockito
	 * defaults.
	 */
	@Mock
	CustomerModel customerModel;

	@Resource
	private ModelService modelService;

	@Mock
	private AvalaraDao avalaraDao;

	@Before
	public void initMocks()
	{
		// Creates the @Mock fields before each test; without this step, customerModel and
		// avalaraDao would stay null.
		MockitoAnnotations.initMocks(this);
	}

	@Test
	public void shouldGetInvoiceResponse()
	{
		// Every model here comes from modelService.create and is only filled in memory; none is
		// saved.
		final AbstractOrderModel orderModel = modelService.create(OrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(OrderEntryModel.class);
		final ProductModel productModel = modelService.create(ProductModel.class);
		productModel.setCode("prd2");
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
		deliveryAddress.setLine1("100 Sample Road");
		deliveryAddress.setCountry(usCountry);
		deliveryAddress.setPostalcode("07601");
		deliveryAddress.setRegion(njRegion);
		deliveryAddress.setTown("HACKENSACK");
		final AddressModel paymentAddress = modelService.create(AddressModel.class);
		paymentAddress.setLine1("100 Sample Road");
		paymentAddress.setCountry(usCountry);
		paymentAddress.setPostalcode("07601");
		paymentAddress.setRegion(njRegion);
		paymentAddress.setTown("HACKENSACK");
		pointOfService.setAddress(pontOfServiceAddress);
		pontOfServiceAddress.setLine1("200 Example Street");
		pontOfServiceAddress.setCountry(usCountry);
		pontOfServiceAddress.setPostalcode("10016");
		pontOfServiceAddress.setRegion(nyRegion);
		pontOfServiceAddress.setTown("New York");
		baseStore.setPointsOfService(Arrays.asList(pointOfService));
		Mockito.when(customerModel.getUid()).thenReturn("uid");
		Mockito.when(customerModel.getContactEmail()).thenReturn("customer@mail.example");
		orderEntry.setProduct(productModel);
		orderEntry.setOrder(orderModel);
		orderEntry.setTotalPrice(100.0);
		orderModel.setUser(customerModel);
		// Delivery cost is set to null, so the order carries no shipping cost.
		orderModel.setDeliveryCost(null);
		orderModel.setCode("quoteOrder");
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setPaymentAddress(paymentAddress);
		orderModel.setDeliveryAddress(deliveryAddress);
		orderModel.setStore(baseStore);

		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		Mockito.doReturn("YOUR_ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("YOUR_LICENSE_KEY").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		// Company code DEFAULT is supplied, so InvoiceExecutor does not fall back to its constant.
		Mockito.doReturn("DEFAULT").when(avalaraSettings).getCompanyCode();
		// PostExecutor reads this committing flag; InvoiceExecutor's own code does not.
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isCommittingEnabled();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();
		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(avalaraDao).getAvalaraSettings();

		// Replaces the DAO on the injected executor so that execute reads the mocked settings.
		invoiceExecutor.setAvalaraDao(avalaraDao);
		final Optional<ExternalTaxDocument> doc = invoiceExecutor.execute(orderModel);
		// Only the presence of a document is checked, not its tax amounts.
		Assert.assertEquals(doc.isPresent(), true);
	}

}
