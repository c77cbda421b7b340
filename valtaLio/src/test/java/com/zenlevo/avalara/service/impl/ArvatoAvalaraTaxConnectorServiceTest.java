/*
 * Tests ArvatoAvalaraTaxConnectorServiceImpl by building it directly, injecting Mockito mocks for
 * each tax executor, the base store service and the DAO, stubbing each executor's execute call,
 * and then checking which executor a service method reaches and how many times. The service field
 * is rebuilt before every test, so no stubbing carries over from one test to the next. The
 * calculateExternalTaxes tests fix the routing: a cart goes to the quote executor and an order
 * goes to the invoice executor, while the exists and post executors are not called. An empty
 * executor result still gives back a document, one with no shipping cost taxes. The settings tests
 * check that the order's store, the current base store and the DAO can each supply the settings on
 * their own.
 */
package com.zenlevo.avalara.service.impl;

import static org.mockito.Mockito.any;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avalara.service.executors.impl.tax.AdjustExecutor;
import com.zenlevo.avalara.service.executors.impl.tax.ExistsExecutor;
import com.zenlevo.avalara.service.executors.impl.tax.InvoiceExecutor;
import com.zenlevo.avalara.service.executors.impl.tax.PingExecutor;
import com.zenlevo.avalara.service.executors.impl.tax.PostExecutor;
import com.zenlevo.avalara.service.executors.impl.tax.QuoteExecutor;
import com.zenlevo.avalara.service.executors.impl.tax.VoidExecutor;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.order.CartModel;
import de.hybris.platform.core.model.order.OrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.store.services.BaseStoreService;
import de.hybris.platform.util.TaxValue;

import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.BDDMockito;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

@UnitTest
public class ArvatoAvalaraTaxConnectorServiceTest {

    /**
     * Service under test, created fresh in the setup method before each test so that each test
     * injects its own executors and stubs.
     */
    private ArvatoAvalaraTaxConnectorServiceImpl arvatoAvalaraTaxConnectorService;

    /**
     * The ping executor is not injected during setup, so each ping test calls setPingExecutor
     * itself before calling ping.
     */
    @Mock
    private PingExecutor pingExecutor;

    @Mock
    private AdjustExecutor adjustExecutor;

    @Mock
    private VoidExecutor voidExecutor;

    @Mock
    private ExistsExecutor existsExecutor;

    @Mock
    private InvoiceExecutor invoiceExecutor;

    @Mock
    private PostExecutor postExecutor;

    /**
     * The quote executor is also left out of setup and is injected by the calculateExternalTaxes
     * tests that need it.
     */
    @Mock
    private QuoteExecutor quoteExecutor;

    /**
     * Supplies the current base store, one of the places the service looks for Avalara settings.
     */
    @Mock
    private BaseStoreService baseStoreService;

    /**
     * DAO lookup for settings, which the settings tests use as the source when no store provides
     * them.
     */
    @Mock
    private AvalaraDao avalaraDao;

    /**
     * Runs before every test. The mocks must be initialised before the setters run, or the setters
     * would receive null fields.
     */
    @Before
    public void initMocks() {
        // Fills every @Mock field with a new mock, so call counts from a previous test cannot
        // affect times(1) or times(0) checks.
        MockitoAnnotations.initMocks(this);
        arvatoAvalaraTaxConnectorService = new ArvatoAvalaraTaxConnectorServiceImpl();
        arvatoAvalaraTaxConnectorService.setAdjustExecutor(adjustExecutor);
        arvatoAvalaraTaxConnectorService.setVoidExecutor(voidExecutor);
        arvatoAvalaraTaxConnectorService.setExistsExecutor(existsExecutor);
        arvatoAvalaraTaxConnectorService.setInvoiceExecutor(invoiceExecutor);
        arvatoAvalaraTaxConnectorService.setPostExecutor(postExecutor);
        arvatoAvalaraTaxConnectorService.setBaseStoreService(baseStoreService);
        arvatoAvalaraTaxConnectorService.setAvalaraDao(avalaraDao);
    }


    @Test
    public void shouldCallPingExecutor() {
        arvatoAvalaraTaxConnectorService.setPingExecutor(pingExecutor);
        // The any matchers make the stub apply whatever account string and settings Optional the
        // service passes, so the test does not depend on how those arguments are built.
        BDDMockito.given(pingExecutor.execute(any(String.class), any(Optional.class)))
                .willReturn(Optional.of(Boolean.TRUE));
        final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
        final BaseStoreModel baseStoreModel = Mockito.mock(BaseStoreModel.class);
        Optional<Boolean> response;

        // The settings values are only needed so the service finds usable settings on the store.
        // This test asserts just that a response is present, not what values reach the executor.
        Mockito.doReturn("ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
        Mockito.doReturn("LICENSE_KEY").when(avalaraSettings).getLicenseKey();
        Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
        // Current base store leads to the mocked settings, with tax enabled, so ping runs with
        // settings fully available.
        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(baseStoreModel);
        Mockito.when(baseStoreModel.getAvalaraSetting()).thenReturn(avalaraSettings);
        Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();
        Mockito.when(baseStoreModel.getAvalaraSetting()).thenReturn(avalaraSettings);

        response = arvatoAvalaraTaxConnectorService.ping();

        // times(1) requires exactly one call to the executor for each ping, with no retry and no
        // second lookup.
        verify(pingExecutor, times(1)).execute(any(String.class), any(Optional.class));
        Assert.assertTrue(response.isPresent());
    }

    @Test
    public void shouldCallPingExecutorWithoutAvalaraSettingsInBaseStore() {
        arvatoAvalaraTaxConnectorService.setPingExecutor(pingExecutor);
        BDDMockito.given(pingExecutor.execute(any(String.class), any(Optional.class)))
                .willReturn(Optional.of(Boolean.TRUE));
        final BaseStoreModel baseStoreModel = Mockito.mock(BaseStoreModel.class);
        Optional<Boolean> response;

        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(baseStoreModel);
        // The store has no settings, yet the executor is still expected once, so missing settings
        // do not stop ping before it reaches the executor.
        Mockito.when(baseStoreModel.getAvalaraSetting()).thenReturn(null);

        response = arvatoAvalaraTaxConnectorService.ping();

        verify(pingExecutor, times(1)).execute(any(String.class), any(Optional.class));
        Assert.assertTrue(response.isPresent());
    }

    @Test
    public void shouldCallPingExecutorFail() {
        arvatoAvalaraTaxConnectorService.setPingExecutor(pingExecutor);
        // The executor reports FALSE, which checks that ping passes the executor's result through
        // unchanged instead of turning a negative answer into an empty Optional.
        BDDMockito.given(pingExecutor.execute(any(String.class), any(Optional.class)))
                .willReturn(Optional.of(Boolean.FALSE));
        final BaseStoreModel baseStoreModel = Mockito.mock(BaseStoreModel.class);
        Optional<Boolean> response;

        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(baseStoreModel);
        Mockito.when(baseStoreModel.getAvalaraSetting()).thenReturn(null);

        // System under test
        response = arvatoAvalaraTaxConnectorService.ping();

        // Assert
        verify(pingExecutor, times(1)).execute(any(String.class), any(Optional.class));
        Assert.assertTrue(response.isPresent());
        // Present but false: the response is Optional.of(FALSE), as returned by the stub.
        Assert.assertFalse(response.get());
    }

    @Test
    public void shouldCallAdjustExecutor() {
        // An unstubbed order mock whose getters return Mockito defaults. adjust still has to reach
        // the adjust executor with it.
        final AbstractOrderModel abstractOrderModel = Mockito.mock(AbstractOrderModel.class);
        Optional<ExternalTaxDocument> response;
        arvatoAvalaraTaxConnectorService.setAdjustExecutor(adjustExecutor);
        BDDMockito.given(adjustExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.of(new ExternalTaxDocument()));

        // System under test
        response = arvatoAvalaraTaxConnectorService.adjust(abstractOrderModel);

        // Assert
        verify(adjustExecutor, times(1)).execute(any(AbstractOrderModel.class), any(Optional.class));
        // The stub returns a new ExternalTaxDocument inside an Optional, and the service returns
        // that Optional as present.
        Assert.assertTrue(response.isPresent());
    }

    @Test
    public void shouldCallCancelExecutor() {
        // cancel is expected to go through the void executor, as the verify below requires.
        final AbstractOrderModel abstractOrderModel = Mockito.mock(AbstractOrderModel.class);
        Optional<ExternalTaxDocument> response;
        arvatoAvalaraTaxConnectorService.setVoidExecutor(voidExecutor);
        BDDMockito.given(voidExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.of(new ExternalTaxDocument()));

        // System under test
        response = arvatoAvalaraTaxConnectorService.cancel(abstractOrderModel);

        // Assert
        verify(voidExecutor, times(1)).execute(any(AbstractOrderModel.class), any(Optional.class));
        Assert.assertTrue(response.isPresent());
    }

    @Test
    public void shouldCallExistsExecutor() {
        // exists forwards to the exists executor once and returns its present result.
        final AbstractOrderModel abstractOrderModel = Mockito.mock(AbstractOrderModel.class);
        Optional<ExternalTaxDocument> response;
        arvatoAvalaraTaxConnectorService.setExistsExecutor(existsExecutor);
        BDDMockito.given(existsExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.of(new ExternalTaxDocument()));

        // System under test
        response = arvatoAvalaraTaxConnectorService.exists(abstractOrderModel);

        // Assert
        verify(existsExecutor, times(1)).execute(any(AbstractOrderModel.class), any(Optional.class));
        Assert.assertTrue(response.isPresent());
    }

    @Test
    public void shouldCallInvoiceExecutor() {
        // invoice forwards to the invoice executor exactly once.
        final AbstractOrderModel abstractOrderModel = Mockito.mock(AbstractOrderModel.class);
        Optional<ExternalTaxDocument> response;
        arvatoAvalaraTaxConnectorService.setInvoiceExecutor(invoiceExecutor);
        BDDMockito.given(invoiceExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.of(new ExternalTaxDocument()));

        // System under test
        response = arvatoAvalaraTaxConnectorService.invoice(abstractOrderModel);

        // Assert
        verify(invoiceExecutor, times(1)).execute(any(AbstractOrderModel.class), any(Optional.class));
        Assert.assertTrue(response.isPresent());
    }

    @Test
    public void shouldCallPostExecutor() {
        // post forwards to the post executor exactly once.
        final AbstractOrderModel abstractOrderModel = Mockito.mock(AbstractOrderModel.class);
        Optional<ExternalTaxDocument> response;
        arvatoAvalaraTaxConnectorService.setPostExecutor(postExecutor);
        BDDMockito.given(postExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.of(new ExternalTaxDocument()));

        // System under test
        response = arvatoAvalaraTaxConnectorService.post(abstractOrderModel);

        // Assert
        verify(postExecutor, times(1)).execute(any(AbstractOrderModel.class), any(Optional.class));
        Assert.assertTrue(response.isPresent());
    }

    @Test
    public void shouldCallQuoteExecutorOnCalculateExternal() {
        // A cart, not an order, so calculateExternalTaxes should take the quote path.
        final CartModel cartModel = Mockito.mock(CartModel.class);
        final ExternalTaxDocument externalTaxDocument;
        final TaxValue tax;

        arvatoAvalaraTaxConnectorService.setQuoteExecutor(quoteExecutor);
        arvatoAvalaraTaxConnectorService.setPostExecutor(postExecutor);
        // The document is a mock so that getShippingCostTaxes can be stubbed to return a list
        // holding exactly one tax value.
        externalTaxDocument = Mockito.mock(ExternalTaxDocument.class);
        // A single TaxValue in USD. Its only role is to make the shipping tax list one element
        // long.
        tax = new TaxValue(String.valueOf("000"),25.00,true,25.00,"USD");
        BDDMockito.given(externalTaxDocument.getShippingCostTaxes())
                .willReturn(Stream
                        .of(tax)
                        .collect(Collectors.toList()));
        
        BDDMockito.given(quoteExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.of(externalTaxDocument));
        // Post is stubbed as well, so the times(0) check below fails only if post is actually
        // called, not because a missing stub would change the result.
        BDDMockito.given(postExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.of(externalTaxDocument));

        // System under test
        final ExternalTaxDocument response = arvatoAvalaraTaxConnectorService.calculateExternalTaxes(cartModel);

        // Assert
        verify(quoteExecutor, times(1)).execute(any(CartModel.class), any(Optional.class));
        // Quoting a cart must not post the transaction, so post has zero calls.
        verify(postExecutor, times(0)).execute(any(CartModel.class), any(Optional.class));
        // The stubbed list has one TaxValue, so size 1 shows that the quote executor's document
        // reaches the caller.
        Assert.assertEquals(response.getShippingCostTaxes().size(), 1);
    }

    @Test
    public void shouldNotCallInvoiceAndNotPostExecutorOnCalculateExternal() {
        // An order, not a cart, so calculateExternalTaxes should take the invoice path.
        final OrderModel orderModel = Mockito.mock(OrderModel.class);
        arvatoAvalaraTaxConnectorService.setInvoiceExecutor(invoiceExecutor);
        arvatoAvalaraTaxConnectorService.setExistsExecutor(existsExecutor);
        arvatoAvalaraTaxConnectorService.setQuoteExecutor(quoteExecutor);
        arvatoAvalaraTaxConnectorService.setPostExecutor(postExecutor);

        // Exists is stubbed to return a present document here and an empty result in the next
        // test. Since both tests expect the same calls, the routing does not depend on what exists
        // would return.
        final ExternalTaxDocument existsDocument = Mockito.mock(ExternalTaxDocument.class);
        final Optional<ExternalTaxDocument> existResult = Optional.of(existsDocument);

        final ExternalTaxDocument externalTaxDocument;
        final TaxValue tax;
        externalTaxDocument = Mockito.mock(ExternalTaxDocument.class);
        tax = new TaxValue(String.valueOf("000"),25.00,true,25.00,"USD");
        BDDMockito.given(externalTaxDocument.getShippingCostTaxes())
                .willReturn(Stream
                        .of(tax)
                        .collect(Collectors.toList()));

        // One shared Optional is given to invoice, quote and post, so the size check cannot tell
        // which executor produced the result. Only the verify counts show that.
        final Optional<ExternalTaxDocument> optional = Optional.of(externalTaxDocument);

        BDDMockito.given(existsExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(existResult);

        BDDMockito.given(invoiceExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);
        BDDMockito.given(quoteExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);
        BDDMockito.given(postExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);

        // System under test
        final ExternalTaxDocument response = arvatoAvalaraTaxConnectorService.calculateExternalTaxes(orderModel);

        // Assert
        verify(quoteExecutor, times(0)).execute(any(OrderModel.class), any(Optional.class));
        verify(existsExecutor, times(0)).execute(any(OrderModel.class), any(Optional.class));
        verify(invoiceExecutor, times(1)).execute(any(OrderModel.class), any(Optional.class));
        verify(postExecutor, times(0)).execute(any(OrderModel.class), any(Optional.class));
        // One shipping tax comes back from the invoice executor's mocked document.
        Assert.assertEquals(response.getShippingCostTaxes().size(), 1);
    }

    @Test
    public void shouldCallInvoiceAndNotPostExecutorOnCalculateExternal() {
        final OrderModel orderModel = Mockito.mock(OrderModel.class);
        arvatoAvalaraTaxConnectorService.setInvoiceExecutor(invoiceExecutor);
        arvatoAvalaraTaxConnectorService.setExistsExecutor(existsExecutor);
        arvatoAvalaraTaxConnectorService.setQuoteExecutor(quoteExecutor);
        arvatoAvalaraTaxConnectorService.setPostExecutor(postExecutor);

        final ExternalTaxDocument externalTaxDocument;
        final TaxValue tax;
        externalTaxDocument = Mockito.mock(ExternalTaxDocument.class);
        tax = new TaxValue(String.valueOf("000"),25.00,true,25.00,"USD");
        BDDMockito.given(externalTaxDocument.getShippingCostTaxes())
                .willReturn(Stream
                        .of(tax)
                        .collect(Collectors.toList()));

        final Optional<ExternalTaxDocument> optional = Optional.of(externalTaxDocument);

        // Exists returns empty this time. The expected calls below match the previous test.
        BDDMockito.given(existsExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.empty());

        BDDMockito.given(invoiceExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);
        BDDMockito.given(quoteExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);
        BDDMockito.given(postExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);


        // System under test
        final ExternalTaxDocument response = arvatoAvalaraTaxConnectorService.calculateExternalTaxes(orderModel);

        // Assert
        verify(quoteExecutor, times(0)).execute(any(OrderModel.class), any(Optional.class));
        verify(existsExecutor, times(0)).execute(any(OrderModel.class), any(Optional.class));
        // Invoice is still called exactly once when exists has no document, which confirms that
        // exists is not consulted on this path.
        verify(invoiceExecutor, times(1)).execute(any(OrderModel.class), any(Optional.class));
        verify(postExecutor, times(0)).execute(any(OrderModel.class), any(Optional.class));
        Assert.assertEquals(response.getShippingCostTaxes().size(), 1);
    }

    @Test
    public void shouldNotCallPostExecutorOnCalculateExternalEmpty() {
        final OrderModel orderModel = Mockito.mock(OrderModel.class);
        arvatoAvalaraTaxConnectorService.setQuoteExecutor(quoteExecutor);
        arvatoAvalaraTaxConnectorService.setPostExecutor(postExecutor);
        arvatoAvalaraTaxConnectorService.setInvoiceExecutor(invoiceExecutor);
        arvatoAvalaraTaxConnectorService.setExistsExecutor(existsExecutor);

        // Every executor returns an empty Optional, to see how calculateExternalTaxes handles no
        // tax document.
        final Optional<ExternalTaxDocument> optional = Optional.empty();

        BDDMockito.given(quoteExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);
        BDDMockito.given(postExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);
        BDDMockito.given(invoiceExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(optional);
        // Exists stubbed empty, matching the empty results of the other executors.
        BDDMockito.given(existsExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.empty());

        // System under test
        final ExternalTaxDocument response = arvatoAvalaraTaxConnectorService.calculateExternalTaxes(orderModel);

        // Assert
        verify(quoteExecutor, times(0)).execute(any(OrderModel.class), any(Optional.class));
        verify(postExecutor, times(0)).execute(any(OrderModel.class), any(Optional.class));
        // The invoice executor is still called once, so an empty result is handled after the call
        // rather than avoided.
        verify(invoiceExecutor, times(1)).execute(any(OrderModel.class), any(Optional.class));
        // The response is not null and has zero shipping taxes, so the service returns a document
        // even when the executor gives nothing. Calling size on a null response would throw
        // instead.
        Assert.assertEquals(response.getShippingCostTaxes().size(), 0);
    }

    @Test
    public void shouldCallQuoteExecutorOnCalculateExternalEmpty() {
        // Cart version of the empty case: the quote executor returns empty.
        final CartModel cartModel = Mockito.mock(CartModel.class);
        arvatoAvalaraTaxConnectorService.setQuoteExecutor(quoteExecutor);
        arvatoAvalaraTaxConnectorService.setPostExecutor(postExecutor);

        BDDMockito.given(quoteExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.empty());
        BDDMockito.given(postExecutor.execute(any(AbstractOrderModel.class), any(Optional.class)))
                .willReturn(Optional.empty());

        // System under test
        final ExternalTaxDocument response = arvatoAvalaraTaxConnectorService.calculateExternalTaxes(cartModel);

        // Assert
        verify(quoteExecutor, times(1)).execute(any(CartModel.class), any(Optional.class));
        // Post is not called for a cart even when quoting produced nothing.
        verify(postExecutor, times(0)).execute(any(CartModel.class), any(Optional.class));
        // Zero shipping taxes: the service still returns a document for an empty quote, as it does
        // for an order.
        Assert.assertEquals(response.getShippingCostTaxes().size(), 0);
    }

    @Test
    public void shouldGetAvalaraSettingsFromBaseStore() {
        // Settings from the current base store, with no order given and the DAO returning empty.
        final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
        final BaseStoreModel baseStoreModel = Mockito.mock(BaseStoreModel.class);
        Optional<AvalaraSettingsModel> settings;

        Mockito.doReturn("ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
        Mockito.doReturn("LICENSE_KEY").when(avalaraSettings).getLicenseKey();
        Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(baseStoreModel);
        Mockito.when(baseStoreModel.getAvalaraSetting()).thenReturn(avalaraSettings);
        Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();

        // The DAO gives nothing, so the present result below can only come from the current base
        // store's settings.
        Mockito.when(avalaraDao.getAvalaraSettings()).thenReturn(Optional.empty());

        // Optional.empty() means no order, so the order's own store cannot be the source in this
        // test.
        settings = arvatoAvalaraTaxConnectorService.getAvalaraSettings(Optional.empty());

        Assert.assertTrue(settings.isPresent());
        // The expected values are read from the same mock, so both sides are "ACCOUNT_NUMBER" only
        // if the store's settings object is the one returned.
        Assert.assertEquals(avalaraSettings.getAccountNumber(), settings.get().getAccountNumber());
        Assert.assertEquals(avalaraSettings.getLicenseKey(), settings.get().getLicenseKey());
    }

    @Test
    public void shouldGetAvalaraSettingsFromOrder() {
        // Settings from the order's store, with no current base store and an empty DAO.
        final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
        final BaseStoreModel baseStoreModel = Mockito.mock(BaseStoreModel.class);
        final AbstractOrderModel orderModel = Mockito.mock(AbstractOrderModel.class);
        Optional<AvalaraSettingsModel> settings;

        Mockito.doReturn("ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
        Mockito.doReturn("LICENSE_KEY").when(avalaraSettings).getLicenseKey();
        Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
        // The order's getStore returns the store that holds the settings, and this is the only
        // path to them in this test.
        Mockito.when(orderModel.getStore()).thenReturn(baseStoreModel);
        // A null current base store makes the order's store the only possible source here.
        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(null);
        Mockito.when(baseStoreModel.getAvalaraSetting()).thenReturn(avalaraSettings);
        Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();
        Mockito.when(avalaraDao.getAvalaraSettings()).thenReturn(Optional.empty());

        // Passing the order is what lets the service reach the settings through getStore.
        settings = arvatoAvalaraTaxConnectorService.getAvalaraSettings(Optional.of(orderModel));

        Assert.assertTrue(settings.isPresent());
        Assert.assertEquals(avalaraSettings.getAccountNumber(), settings.get().getAccountNumber());
        Assert.assertEquals(avalaraSettings.getLicenseKey(), settings.get().getLicenseKey());
    }

    @Test
    public void shouldGetSettingsFromDao() {
        // The settings mock is not attached to any store, so it can only reach the service through
        // the DAO.
        final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
        Optional<AvalaraSettingsModel> settings;

        Mockito.doReturn("ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
        Mockito.doReturn("LICENSE_KEY").when(avalaraSettings).getLicenseKey();
        Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
        Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();
        // With no current base store and no order, the DAO is the only place left to find
        // settings.
        Mockito.when(baseStoreService.getCurrentBaseStore()).thenReturn(null);

        Mockito.when(avalaraDao.getAvalaraSettings()).thenReturn(Optional.of(avalaraSettings));

        settings = arvatoAvalaraTaxConnectorService.getAvalaraSettings(Optional.empty());

        // Only presence is asserted: a present result means the DAO's settings were used.
        Assert.assertTrue(settings.isPresent());
    }
}
