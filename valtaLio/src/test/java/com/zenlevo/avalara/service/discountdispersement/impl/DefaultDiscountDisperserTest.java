/*
 * Checks that the disperser spreads an order's global discount values over a list of tax line
 * items, so each line shrinks in proportion to its amount. Each test builds an order graph with
 * makeTestOrder, sets the order subtotal, any discount values and the line amounts, and calls
 * disperseGlobalDiscounts. It then asserts the expected amount of each line, and that the line
 * amounts sum to the subtotal minus the summed applied values of the discounts. The customer mock
 * is re-created before each test and stubbed inside makeTestOrder, so makeTestOrder must run after
 * initMocks.
 */
package com.zenlevo.avalara.service.discountdispersement.impl;

import com.zenlevo.avalara.service.discountdispersement.DiscountDisperser;
import com.zenlevo.avlara.rest.model.LineItemModel;

import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.order.OrderEntryModel;
import de.hybris.platform.core.model.order.OrderModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.core.model.user.CustomerModel;
import de.hybris.platform.ordersplitting.model.ConsignmentEntryModel;
import de.hybris.platform.ordersplitting.model.ConsignmentModel;
import de.hybris.platform.ordersplitting.model.WarehouseModel;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;
import de.hybris.platform.util.DiscountValue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class DefaultDiscountDisperserTest extends ServicelayerTest
{
    /**
     * Used only to instantiate model objects; nothing here saves them, so the whole order graph
     * exists only in memory.
     */
    @Resource
    private ModelService modelService;

    /**
     * Resolved by bean name, so the tests exercise whatever implementation the Spring context
     * wires under this name.
     */
    @Resource(name = "defaultDiscountDisperser")
    private DiscountDisperser discountDisperser;


    /**
     * Stands in for the order's user; its uid and contact email are stubbed in makeTestOrder.
     */
    @Mock
    CustomerModel customerModel;

    /**
     * Runs before every test, so each test gets a fresh mock and stubs from one test never carry
     * into the next.
     */
    @Before
    public void initMocks()
    {
        MockitoAnnotations.initMocks(this);
    }

    /**
     * Builds a linked graph: one order with one entry and one product, one consignment tied to a
     * warehouse, and a store and warehouse that share a point of service. It returns the order
     * without subtotal or discounts, which each test sets itself.
     */
    private AbstractOrderModel makeTestOrder()
    {
        final AbstractOrderModel orderModel = modelService.create(OrderModel.class);
        final AbstractOrderEntryModel orderEntry = modelService.create(OrderEntryModel.class);
        final ProductModel productModel = modelService.create(ProductModel.class);
        final ConsignmentModel consignment = modelService.create(ConsignmentModel.class);
        final ConsignmentEntryModel consignmentEntry = modelService.create(ConsignmentEntryModel.class);
        final WarehouseModel warehouse = modelService.create(WarehouseModel.class);

        // Links run upward from entry to consignment to order, while the order's own consignment
        // set is filled at the end of this method.
        consignmentEntry.setConsignment(consignment);
        consignment.setOrder(orderModel);
        consignment.setWarehouse(warehouse);


        productModel.setCode("test_item");
        final CountryModel usCountry = modelService.create(CountryModel.class);
        //setup address models
        final RegionModel njRegion = modelService.create(RegionModel.class);
        final RegionModel nyRegion = modelService.create(RegionModel.class);
        // Both delivery and payment addresses use the first region, while the point-of-service
        // address uses the second.
        njRegion.setIsocodeShort("ND");
        nyRegion.setIsocodeShort("NY");
        usCountry.setIsocode("US");

        final BaseStoreModel baseStore = modelService.create(BaseStoreModel.class);

        final PointOfServiceModel pointOfService = modelService.create(PointOfServiceModel.class);

        final AddressModel pontOfServiceAddress = modelService.create(AddressModel.class);

        final AddressModel deliveryAddress = modelService.create(AddressModel.class);
        deliveryAddress.setLine1("100 Example Street");
        deliveryAddress.setCountry(usCountry);
        deliveryAddress.setPostalcode("58421");
        deliveryAddress.setRegion(njRegion);
        deliveryAddress.setTown("Carrington");

        final AddressModel paymentAddress = modelService.create(AddressModel.class);
        paymentAddress.setLine1("200 Sample Avenue");
        paymentAddress.setCountry(usCountry);
        paymentAddress.setPostalcode("07601");
        paymentAddress.setRegion(njRegion);
        paymentAddress.setTown("HACKENSACK");

        // The point of service is attached before its address fields are filled; this works
        // because the same address instance is referenced, not a copy.
        pointOfService.setAddress(pontOfServiceAddress);
        // point of service address
        pontOfServiceAddress.setLine1("300 Test Road");
        pontOfServiceAddress.setCountry(usCountry);
        pontOfServiceAddress.setPostalcode("10016");
        pontOfServiceAddress.setRegion(nyRegion);
        pontOfServiceAddress.setTown("New York");

        // Warehouse and base store point at the same point of service, giving the order one shared
        // origin address whichever path is followed.
        warehouse.setPointsOfService(Arrays.asList(pointOfService));
        baseStore.setPointsOfService(Arrays.asList(pointOfService));

        // Stubs go on the mock created by initMocks, so this method must not be called before the
        // @Before method has run.
        Mockito.when(customerModel.getUid()).thenReturn("demo");
        Mockito.when(customerModel.getContactEmail()).thenReturn("email@email.com");
        orderEntry.setProduct(productModel);
        orderEntry.setOrder(orderModel);
        // The line amounts each test passes to the disperser are set separately and are not
        // derived from this entry price.
        orderEntry.setTotalPrice(Double.valueOf(15.00));
        orderModel.setUser(customerModel);
        orderModel.setDeliveryCost(Double.valueOf(0.00));
        orderModel.setCode("quoteOrder");
        orderModel.setEntries(Arrays.asList(orderEntry));
        orderModel.setPaymentAddress(paymentAddress);
        orderModel.setDeliveryAddress(deliveryAddress);
        orderModel.setStore(baseStore);
        // A HashSet is built because the consignments setter takes a Set, not the List returned by
        // Arrays.asList.
        final Set<ConsignmentModel> consignmentSet = new HashSet<ConsignmentModel>();
        consignmentSet.addAll(Arrays.asList(consignment));
        orderModel.setConsignments(consignmentSet);
        return orderModel;
    }


    /**
     * No discount values are put on the order, so the expected total reduces to the subtotal,
     * 100.00, and the single line must keep its full amount.
     */
    @Test
    public void shouldNotDisperseDiscountsIfThereAreNoGlobalDiscounts()
    {
        final AbstractOrderModel order = makeTestOrder();
        final LineItemModel lineItem = new LineItemModel();

        lineItem.setAmount(100.00);
        order.setSubtotal(100.00);
        final List<LineItemModel> lineItems = Arrays.asList(lineItem);

        final List<LineItemModel> discountedLines = discountDisperser.disperseGlobalDiscounts(order, lineItems);
        BigDecimal newTotal = BigDecimal.ZERO;

        // Amounts are summed as BigDecimal built from each double's decimal form, so values such
        // as 93.33 add without binary drift before the final comparison.
        for (final LineItemModel lineItem2 : discountedLines)
        {
            newTotal = newTotal.add(BigDecimal.valueOf(lineItem2.getAmount().doubleValue()));
        }
        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        for (final DiscountValue dv : order.getGlobalDiscountValues())
        {
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(dv.getAppliedValue()));
        }

        // The invariant shared by every test: the dispersed line amounts must sum to subtotal
        // minus the summed applied discount values.
        Assert.assertEquals(new Double(newTotal.doubleValue()),
                new Double(BigDecimal.valueOf(order.getSubtotal().doubleValue()).subtract(sumOfGlobalDiscounts).doubleValue()));
    }

    @Test
    public void shouldDisperseOneDiscountAcrossOneLine()
    {
        final AbstractOrderModel order = makeTestOrder();
        final LineItemModel lineItem = new LineItemModel();
        lineItem.setAmount(100.00);
        order.setSubtotal(100.00);
        // The arguments give code, value, absolute flag, applied value and currency; the applied
        // value of 10 is what the total check subtracts.
        final DiscountValue discount1 = new DiscountValue("test", 10D, true, 10D, "USD");
        order.setGlobalDiscountValues(Arrays.asList(discount1));
        final List<LineItemModel> lineItems = Arrays.asList(lineItem);

        final List<LineItemModel> discountedLines = discountDisperser.disperseGlobalDiscounts(order, lineItems);
        // One line holding the whole subtotal takes the whole discount: 100.00 - 10.00 = 90.00.
        Assert.assertEquals(discountedLines.get(0).getAmount(), Double.valueOf(90.00));

        BigDecimal newTotal = BigDecimal.ZERO;

        for (final LineItemModel lineItem2 : discountedLines)
        {
            newTotal = newTotal.add(BigDecimal.valueOf(lineItem2.getAmount().doubleValue()));
        }
        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        for (final DiscountValue dv : order.getGlobalDiscountValues())
        {
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(dv.getAppliedValue()));
        }

        Assert.assertEquals(new Double(newTotal.doubleValue()),
                new Double(BigDecimal.valueOf(order.getSubtotal().doubleValue()).subtract(sumOfGlobalDiscounts).doubleValue()));

    }

    @Test
    public void shouldDisperseTwoDiscountsAcrossOneLine()
    {
        final AbstractOrderModel order = makeTestOrder();
        final LineItemModel lineItem = new LineItemModel();
        lineItem.setAmount(100.00);
        order.setSubtotal(100.00);
        final DiscountValue discount1 = new DiscountValue("test", 10D, true, 10D, "USD");
        // Both discounts are absolute, so together they remove 15 from the single line.
        final DiscountValue discount2 = new DiscountValue("test2", 5D, true, 5D, "USD");
        order.setGlobalDiscountValues(Arrays.asList(discount1, discount2));

        final List<LineItemModel> lineItems = Arrays.asList(lineItem);

        final List<LineItemModel> discountedLines = discountDisperser.disperseGlobalDiscounts(order, lineItems);
        // 100.00 - 10.00 - 5.00 = 85.00; all of both discounts lands on the only line.
        Assert.assertEquals(discountedLines.get(0).getAmount(), Double.valueOf(85.00));
        BigDecimal newTotal = BigDecimal.ZERO;

        for (final LineItemModel lineItem2 : discountedLines)
        {
            newTotal = newTotal.add(BigDecimal.valueOf(lineItem2.getAmount().doubleValue()));
        }
        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        for (final DiscountValue dv : order.getGlobalDiscountValues())
        {
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(dv.getAppliedValue()));
        }

        Assert.assertEquals(new Double(newTotal.doubleValue()),
                new Double(BigDecimal.valueOf(order.getSubtotal().doubleValue()).subtract(sumOfGlobalDiscounts).doubleValue()));
    }

    @Test
    public void shouldDisperseOneDiscountAcrossTwoLines()
    {
        final AbstractOrderModel order = makeTestOrder();
        final LineItemModel lineItem = new LineItemModel();
        final LineItemModel lineItem2 = new LineItemModel();
        lineItem.setAmount(100.00);
        lineItem2.setAmount(50.00);
        order.setSubtotal(150.00);
        final DiscountValue discount1 = new DiscountValue("test", 10D, true, 10D, "USD");
        order.setGlobalDiscountValues(Arrays.asList(discount1));

        final List<LineItemModel> lineItems = Arrays.asList(lineItem, lineItem2);


        final List<LineItemModel> discountedLines = discountDisperser.disperseGlobalDiscounts(order, lineItems);
        // The first line carries 100/150 of the subtotal, so its share is 10 × 100/150 = 6.666…,
        // rounded to 6.67, giving 93.33.
        Assert.assertEquals(discountedLines.get(0).getAmount(), Double.valueOf(93.33));
        // The second line's share is 10 × 50/150 = 3.333…, rounded to 3.33, giving 46.67; 6.67 +
        // 3.33 = 10.00, so the total check sees 140.00.
        Assert.assertEquals(discountedLines.get(1).getAmount(), Double.valueOf(46.67));
        BigDecimal newTotal = BigDecimal.ZERO;

        for (final LineItemModel lineItem2x : discountedLines)
        {
            newTotal = newTotal.add(BigDecimal.valueOf(lineItem2x.getAmount().doubleValue()));
        }
        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        for (final DiscountValue dv : order.getGlobalDiscountValues())
        {
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(dv.getAppliedValue()));
        }

        Assert.assertEquals(new Double(newTotal.doubleValue()),
                new Double(BigDecimal.valueOf(order.getSubtotal().doubleValue()).subtract(sumOfGlobalDiscounts).doubleValue()));
    }

    @Test
    public void shouldDisperseTwoDiscountAcrossTwoLines()
    {
        final AbstractOrderModel order = makeTestOrder();
        final LineItemModel lineItem = new LineItemModel();
        final LineItemModel lineItem2 = new LineItemModel();
        lineItem.setAmount(100.00);
        lineItem2.setAmount(50.00);
        order.setSubtotal(150.00);
        final DiscountValue discount1 = new DiscountValue("test", 10D, true, 10D, "USD");
        // Both discounts share the code "test"; the total check still subtracts both applied
        // values, 15 in all.
        final DiscountValue discount2 = new DiscountValue("test", 5D, true, 5D, "USD");
        order.setGlobalDiscountValues(Arrays.asList(discount1, discount2));

        final List<LineItemModel> lineItems = Arrays.asList(lineItem, lineItem2);

        final List<LineItemModel> discountedLInes = discountDisperser.disperseGlobalDiscounts(order, lineItems);
        // Shares of 15 by weight: 15 × 100/150 = 10.00, giving 90.00; 15 × 50/150 = 5.00, giving
        // 45.00.
        Assert.assertEquals(discountedLInes.get(0).getAmount(), Double.valueOf(90.00));
        Assert.assertEquals(discountedLInes.get(1).getAmount(), Double.valueOf(45.00));
        BigDecimal newTotal = BigDecimal.ZERO;

        for (final LineItemModel lineItem2x : discountedLInes)
        {
            newTotal = newTotal.add(BigDecimal.valueOf(lineItem2x.getAmount().doubleValue()));
        }
        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        for (final DiscountValue dv : order.getGlobalDiscountValues())
        {
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(dv.getAppliedValue()));
        }

        Assert.assertEquals(new Double(newTotal.doubleValue()),
                new Double(BigDecimal.valueOf(order.getSubtotal().doubleValue()).subtract(sumOfGlobalDiscounts).doubleValue()));
    }

    @Test
    public void shouldDisperseOnePennyAcrossOneLine()
    {
        final AbstractOrderModel order = makeTestOrder();
        final LineItemModel lineItem1 = new LineItemModel();
        lineItem1.setAmount(100.00);
        order.setSubtotal(100.00);
        final DiscountValue discount1 = new DiscountValue("test", 0.01, true, 0.01, "USD");
        order.setGlobalDiscountValues(Arrays.asList(discount1));
        final List<LineItemModel> lineItems = Arrays.asList(lineItem1);

        final List<LineItemModel> discountedLInes = discountDisperser.disperseGlobalDiscounts(order, lineItems);
        // A one-cent discount on a single line comes off in full: 100.00 - 0.01 = 99.99.
        Assert.assertEquals(discountedLInes.get(0).getAmount(), Double.valueOf(99.99));
        BigDecimal newTotal = BigDecimal.ZERO;

        for (final LineItemModel lineItem2x : discountedLInes)
        {
            newTotal = newTotal.add(BigDecimal.valueOf(lineItem2x.getAmount().doubleValue()));
        }
        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        for (final DiscountValue dv : order.getGlobalDiscountValues())
        {
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(dv.getAppliedValue()));
        }

        Assert.assertEquals(new Double(newTotal.doubleValue()),
                new Double(BigDecimal.valueOf(order.getSubtotal().doubleValue()).subtract(sumOfGlobalDiscounts).doubleValue()));
    }

    @Test
    public void shouldDisperseOnePennyAcrossTwoLines()
    {
        final AbstractOrderModel order = makeTestOrder();
        final LineItemModel lineItem1 = new LineItemModel();
        final LineItemModel lineItem2 = new LineItemModel();
        lineItem1.setAmount(100.00);
        lineItem2.setAmount(50.00);
        order.setSubtotal(150.00);
        final DiscountValue discount1 = new DiscountValue("test", 0.01, true, 0.01, "USD");
        order.setGlobalDiscountValues(Arrays.asList(discount1));

        final List<LineItemModel> lineItems = Arrays.asList(lineItem1, lineItem2);
        final List<LineItemModel> discountedLines = discountDisperser.disperseGlobalDiscounts(order, lineItems);

        // Proportional shares of one cent are 0.0067 and 0.0033; rounded to cents they become 0.01
        // and 0.00, so the whole cent comes off the larger line.
        Assert.assertEquals(discountedLines.get(0).getAmount(), Double.valueOf(99.99));
        // The smaller line keeps its full 50.00, and the total check sees 99.99 + 50.00 = 149.99 =
        // 150.00 - 0.01.
        Assert.assertEquals(discountedLines.get(1).getAmount(), Double.valueOf(50.00));
        BigDecimal newTotal = BigDecimal.ZERO;

        for (final LineItemModel lineItem2x : discountedLines)
        {
            newTotal = newTotal.add(BigDecimal.valueOf(lineItem2x.getAmount().doubleValue()));
        }
        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        for (final DiscountValue dv : order.getGlobalDiscountValues())
        {
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(dv.getAppliedValue()));
        }
        // With sub-cent shares, this sum check catches a dispersal that drops the cent or applies
        // it twice, even when each line's value looks plausible.
        Assert.assertEquals(new Double(newTotal.doubleValue()),
                new Double(BigDecimal.valueOf(order.getSubtotal().doubleValue()).subtract(sumOfGlobalDiscounts).doubleValue()));

    }

    @Ignore
    @Test
    public void shouldDisperseOneDiscountAcrossThreeLinesCaseA()
    {
        final AbstractOrderModel order = makeTestOrder();
        final LineItemModel lineItem1 = new LineItemModel();
        final LineItemModel lineItem2 = new LineItemModel();
        final LineItemModel lineItem3 = new LineItemModel();
        lineItem1.setAmount(6030.71);
        lineItem2.setAmount(146.77);
        lineItem3.setAmount(177.88);
        // The subtotal equals the sum of the three line amounts, 6030.71 + 146.77 + 177.88, so the
        // discount is spread over the full order.
        order.setSubtotal(6355.36);
        // The discount is about ten percent of the subtotal, which makes every line's proportional
        // share a fraction of a cent off a round figure.
        final DiscountValue discount1 = new DiscountValue("test", 635.54, true, 635.54, "USD");
        order.setGlobalDiscountValues(Arrays.asList(discount1));

        final List<LineItemModel> lineItems = Arrays.asList(lineItem1, lineItem2, lineItem3);
        final List<LineItemModel> discountedLines = discountDisperser.disperseGlobalDiscounts(order, lineItems);

        Assert.assertEquals(discountedLines.get(0).getAmount(), Double.valueOf(5427.63));
        Assert.assertEquals(discountedLines.get(1).getAmount(), Double.valueOf(132.09));
        Assert.assertEquals(discountedLines.get(2).getAmount(), Double.valueOf(160.09));
        BigDecimal newTotal = BigDecimal.ZERO;

        for (final LineItemModel lineItem2x : discountedLines)
        {
            newTotal = newTotal.add(BigDecimal.valueOf(lineItem2x.getAmount().doubleValue()));
        }
        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        for (final DiscountValue dv : order.getGlobalDiscountValues())
        {
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(dv.getAppliedValue()));
        }

        Assert.assertEquals(new Double(newTotal.doubleValue()),
                new Double(BigDecimal.valueOf(order.getSubtotal().doubleValue()).subtract(sumOfGlobalDiscounts).doubleValue()));
    }

}
