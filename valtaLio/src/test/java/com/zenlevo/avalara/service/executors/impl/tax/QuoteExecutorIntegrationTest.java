/*
 * Sends a single-entry order through the Spring-wired QuoteExecutor to the Avalara sandbox and
 * checks the tax line returned. Mocked settings with tax, logging and committing enabled are
 * returned by a mocked dao, which Mockito places into the executor bean during initMocks, so that
 * setup must run before execute. The test then builds in-memory order, address, store and customer
 * models. It asserts on the ExternalTaxDocument built from the quote response.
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
import de.hybris.platform.util.TaxValue;

import java.util.Arrays;
import java.util.Optional;

import javax.annotation.Resource;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class QuoteExecutorIntegrationTest extends ServicelayerTest// NOSONAR
{


	@Mock
	AvalaraDao avalaraDao;

	@Mock
	AvalaraSettingsModel mockSettings;

	/**
	 * Spring supplies the bean; initMocks then injects the mocks into it.
	 */
	@Resource
	@InjectMocks // receives the mocked settings dao
	private QuoteExecutor quoteExecutor;

	@Mock
	CustomerModel customerModel;

	@Resource
	private ModelService modelService;

	@Before
	public void initMocks()
	{
		// Must precede the stubs below, because before it runs the @Mock fields are still null.
		MockitoAnnotations.initMocks(this);

		Mockito.when(mockSettings.getAccountNumber()).thenReturn("<account-number>");
		Mockito.when(mockSettings.getCompanyCode()).thenReturn("DEFAULT");
		Mockito.when(mockSettings.getLicenseKey()).thenReturn("<license-key>");
		Mockito.when(mockSettings.getRestUrl()).thenReturn("https://sandbox-rest.avatax.com/");
		Mockito.when(mockSettings.isTaxEnabled()).thenReturn(true);
		Mockito.when(mockSettings.isLoggingEnabled()).thenReturn(true);
		Mockito.when(mockSettings.isCommittingEnabled()).thenReturn(true);

		// Every settings lookup returns the same stubbed model wrapped in an Optional, so settings
		// are present wherever the executor reads them through this dao.
		Mockito.when(avalaraDao.getAvalaraSettings()).thenReturn(Optional.of(mockSettings));
	}

	@Test
	public void shouldGetQuoteResponse()
	{
		// given
		final AbstractOrderModel orderModel = modelService.create(OrderModel.class);
		final AbstractOrderEntryModel orderEntry = modelService.create(OrderEntryModel.class);
		final ProductModel productModel = modelService.create(ProductModel.class);
		productModel.setCode("prd1");
		final CountryModel usCountry = modelService.create(CountryModel.class);

		final RegionModel njRegion = modelService.create(RegionModel.class);
		final RegionModel nyRegion = modelService.create(RegionModel.class);

		njRegion.setIsocodeShort("NJ");
		nyRegion.setIsocodeShort("NY");
		usCountry.setIsocode("US");

		// The store's point of service has a NY address while both order addresses are in NJ; the
		// asserted tax code is the NJ one.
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
		// The only entry totals 100; the assertion below expects a tax of 6.63 against it.
		orderEntry.setTotalPrice(100d);

		// The mocked customer supplies uid and contact email through the stubs just above.
		orderModel.setUser(customerModel);
		orderModel.setDeliveryCost(null);
		orderModel.setCode("quoteOrder");
		orderModel.setEntries(Arrays.asList(orderEntry));
		orderModel.setPaymentAddress(paymentAddress);
		orderModel.setDeliveryAddress(deliveryAddress);
		orderModel.setStore(baseStore);

		// expect
		final Optional<ExternalTaxDocument> doc = quoteExecutor.execute(orderModel);


		// assert
		Assert.assertEquals(doc.isPresent(), Boolean.valueOf(true));
		// The document holds exactly one tax value under entry number -1, and the next assertions
		// read it from there.
		Assert.assertEquals(doc.get().getTaxesForOrderEntry(-1).size(), 1L);

		final TaxValue taxValue = (TaxValue) doc.get().getTaxesForOrderEntry(-1)
				.get(0);

		// Exact double equality on 6.63, so any rounding difference in the response fails the
		// test.
		Assert.assertThat(taxValue.getValue(), CoreMatchers.is(CoreMatchers.equalTo(6.63)));
		Assert.assertThat(taxValue.getCode(), CoreMatchers.is(CoreMatchers.equalTo("NJ STATE TAX - Sales")));
	}

}
