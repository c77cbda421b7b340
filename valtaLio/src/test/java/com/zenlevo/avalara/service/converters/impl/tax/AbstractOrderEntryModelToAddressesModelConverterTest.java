/*
 * Checks how AbstractOrderEntryModelToAddressesModelConverter fills the address groups of a tax
 * line for three ways an order entry can be tied to a fulfilment point. The three are a store
 * whose warehouse has points of service, a consignment whose warehouse has points of service, and
 * a store that lists points of service with no warehouse. Each test builds an unsaved model graph
 * through ModelService and stubs the five Mockito address converters to return fixed
 * AddressLocationInfo objects for any address. It then wires the mocks into a new converter
 * through its setters and converts the entry. The assertions tie each output group to the mock
 * that fed it, and expect the single-location group to stay null in all three cases.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avlara.rest.model.AddressLocationInfo;
import com.zenlevo.avlara.rest.model.AddressesModel;

import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.ordersplitting.model.ConsignmentEntryModel;
import de.hybris.platform.ordersplitting.model.ConsignmentModel;
import de.hybris.platform.ordersplitting.model.WarehouseModel;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Matchers;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

/**
 * Extending ServicelayerTest gives the test a running platform, so the Resource field gets a real
 * ModelService while the address converters stay Mockito mocks.
 */
public class AbstractOrderEntryModelToAddressesModelConverterTest extends ServicelayerTest
{
    /**
     * All five mocks share one converter type and differ only in their stubbed return. Acceptance
     * and ship-to return the same shipping object, and origin and single location return the same
     * origin object, so those pairs are not told apart by values alone.
     */
    @Mock
    private AddressModelToAddressLocationInfoConverter singleLocationConverter;
    @Mock
    private AddressModelToAddressLocationInfoConverter shipFromConverterConverter;
    @Mock
    private AddressModelToAddressLocationInfoConverter shipToConverterConverter;
    @Mock
    private AddressModelToAddressLocationInfoConverter pointOfOrderOriginConverter;
    @Mock
    private AddressModelToAddressLocationInfoConverter pointOfOrderAccepteanceConverter;

    /**
     * The test framework fills this field. Its create calls give new model instances, and nothing
     * in these tests saves them.
     */
    @Resource
    ModelService modelService;

    /**
     * Runs before each test, so every test starts with fresh, unstubbed mocks and must stub them
     * again, as each test does.
     */
    @Before
    public void initMocks()
    {
        MockitoAnnotations.initMocks(this);
    }

    /**
     * Warehouse route through the store: the order's store lists one warehouse that has one point
     * of service, and the store also lists that point of service directly.
     */
    @Test
    public void shouldConvertWareHouseDeliveryPointsOfSale()
    {
        // The delivery and billing addresses are empty models. Their content never matters because
        // every mock ignores its argument.
        final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
        final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
        final AddressModel deliveryAddress = modelService.create(AddressModel.class);
        final AddressModel billingAddress = modelService.create(AddressModel.class);
        final BaseStoreModel baseStore = modelService.create(BaseStoreModel.class);
        final WarehouseModel warehouseModel = modelService.create(WarehouseModel.class);
        final PointOfServiceModel pointOfService = modelService.create(PointOfServiceModel.class);

        final List<PointOfServiceModel> pointsOfService = new ArrayList<PointOfServiceModel>();
        pointsOfService.add(pointOfService);
        final List<WarehouseModel> warehouses = new ArrayList<WarehouseModel>();
        warehouses.add(warehouseModel);
        // The links run from the store to the warehouse to the point of service, the chain this
        // test is named for. The order gets the store so that chain can be reached from the
        // entry's order.
        baseStore.setWarehouses(warehouses);
        warehouseModel.setPointsOfService(pointsOfService);
        orderModel.setStore(baseStore);

        // The shipping object is returned by both the acceptance mock and the ship-to mock, so
        // those two groups are expected to hold identical values.
        final AddressLocationInfo mockShipping = new AddressLocationInfo();
        mockShipping.setCity("Hackensack");
        mockShipping.setCountry("US");
        mockShipping.setRegion("NJ");
        mockShipping.setLine1("100 Example Street");
        mockShipping.setPostalCode("07601");

        // The origin object is returned by the origin mock and the single-location mock, but only
        // the origin group is expected to carry it.
        final AddressLocationInfo mockOrigin = new AddressLocationInfo();
        mockOrigin.setCity("New York");
        mockOrigin.setCountry("US");
        mockOrigin.setRegion("NY");
        mockOrigin.setLine1("200 Sample Avenue");
        mockOrigin.setPostalCode("10016");

        // The warehouse object is returned only by the ship-from mock, so finding its values in
        // the ship-from group shows that this mock filled that group.
        final AddressLocationInfo mockWarehouse = new AddressLocationInfo();
        mockWarehouse.setCity("Seattle");
        mockWarehouse.setCountry("US");
        mockWarehouse.setRegion("WA");
        mockWarehouse.setLine1("300 Test Road");
        mockWarehouse.setPostalCode("98109");

        // doReturn with any(AddressModel.class) answers whatever address the converter passes in.
        // The test therefore checks which mock fills each group, not which address model the
        // converter chose for it.
        Mockito.doReturn(mockShipping).when(pointOfOrderAccepteanceConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockOrigin).when(pointOfOrderOriginConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockWarehouse).when(shipFromConverterConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockShipping).when(shipToConverterConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockOrigin).when(singleLocationConverter).convert(Matchers.any(AddressModel.class));

        // The point of service gets an address built with new rather than through ModelService.
        // Its fields stay unset because the mocks never read them.
        pointOfService.setAddress(new AddressModel());

        // This sets the same store and list again, and the store is set once more below. The graph
        // stays as built above.
        baseStore.setPointsOfService(pointsOfService);
        orderModel.setStore(baseStore);
        orderModel.setPaymentAddress(billingAddress);
        orderModel.setDeliveryAddress(deliveryAddress);
        orderModel.setStore(baseStore);
        // Connects the entry to the order that holds the store and both addresses. Without this
        // link the entry would have no reference to any of them.
        orderEntry.setOrder(orderModel);

        // The converter is created with new rather than taken from the Spring context, so the five
        // setters are its only wiring. A converter left unset would stay null.
        final AbstractOrderEntryModelToAddressesModelConverter converter = new AbstractOrderEntryModelToAddressesModelConverter();
        converter.setPointOfOrderAccepteanceConverter(pointOfOrderAccepteanceConverter);
        converter.setPointOfOrderOriginConverter(pointOfOrderOriginConverter);
        converter.setShipFromConverterConverter(shipFromConverterConverter);
        converter.setShipToConverterConverter(shipToConverterConverter);
        converter.setSingleLocationConverter(singleLocationConverter);
        final AddressesModel model = converter.convert(orderEntry);



        // The acceptance group must match the shipping object field by field.
        Assert.assertEquals(model.getPointOfOrderAcceptance().getCity(), "Hackensack");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getRegion(), "NJ");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getCountry(), "US");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getLine1(), "100 Example Street");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getPostalCode(), "07601");

        // The origin group must match the origin object, the only one the origin mock returns.
        Assert.assertEquals(model.getPointOfOrderOrigin().getCity(), "New York");
        Assert.assertEquals(model.getPointOfOrderOrigin().getRegion(), "NY");
        Assert.assertEquals(model.getPointOfOrderOrigin().getCountry(), "US");
        Assert.assertEquals(model.getPointOfOrderOrigin().getLine1(), "200 Sample Avenue");
        Assert.assertEquals(model.getPointOfOrderOrigin().getPostalCode(), "10016");

        // The ship-from group must carry the warehouse object, which comes only from the ship-from
        // mock.
        Assert.assertEquals(model.getShipFrom().getCity(), "Seattle");
        Assert.assertEquals(model.getShipFrom().getRegion(), "WA");
        Assert.assertEquals(model.getShipFrom().getCountry(), "US");
        Assert.assertEquals(model.getShipFrom().getLine1(), "300 Test Road");
        Assert.assertEquals(model.getShipFrom().getPostalCode(), "98109");

        // Ship-to repeats the shipping values because its mock returns the same object as the
        // acceptance mock.
        Assert.assertEquals(model.getShipTo().getCity(), "Hackensack");
        Assert.assertEquals(model.getShipTo().getRegion(), "NJ");
        Assert.assertEquals(model.getShipTo().getCountry(), "US");
        Assert.assertEquals(model.getShipTo().getLine1(), "100 Example Street");
        Assert.assertEquals(model.getShipTo().getPostalCode(), "07601");
        
        // Single location is expected to stay null even though its mock is stubbed to return the
        // origin object. The converter must leave this group unset for this entry.
        Assert.assertEquals(model.getSingleLocation(), null);
    }

    /**
     * Warehouse route through fulfilment: the order gets no store, and the warehouse is reachable
     * only through the entry's consignment entry and its consignment.
     */
    @Test
    public void shouldConvertWareHouseDeliveryFromConsignment()
    {
        final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
        final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
        final AddressModel deliveryAddress = modelService.create(AddressModel.class);
        final AddressModel billingAddress = modelService.create(AddressModel.class);
        final ConsignmentEntryModel consignmentEntry = modelService.create(ConsignmentEntryModel.class);
        final ConsignmentModel consignment = modelService.create(ConsignmentModel.class);
        final WarehouseModel wareHouse = modelService.create(WarehouseModel.class);

        // The consignment entry points at the order entry, and the order entry holds it in its
        // set, so the link exists from both sides.
        consignmentEntry.setOrderEntry(orderEntry);
        consignmentEntry.setConsignment(consignment);
        consignment.setWarehouse(wareHouse);
        // With one element in the HashSet, the set's iteration order cannot affect which
        // consignment is found.
        final Set<ConsignmentEntryModel> consignmentEntries = new HashSet<ConsignmentEntryModel>();
        consignmentEntries.add(consignmentEntry);
        orderEntry.setConsignmentEntries(consignmentEntries);
        // Here the point of service hangs off the warehouse, not off a store.
        final PointOfServiceModel pointOfService = modelService.create(PointOfServiceModel.class);
        final List<PointOfServiceModel> pointsOfService = new ArrayList<PointOfServiceModel>();
        pointsOfService.add(pointOfService);
        wareHouse.setPointsOfService(pointsOfService);

        final AddressLocationInfo mockShipping = new AddressLocationInfo();
        mockShipping.setCity("Hackensack");
        mockShipping.setCountry("US");
        mockShipping.setRegion("NJ");
        mockShipping.setLine1("100 Example Street");
        mockShipping.setPostalCode("07601");

        final AddressLocationInfo mockOrigin = new AddressLocationInfo();
        mockOrigin.setCity("New York");
        mockOrigin.setCountry("US");
        mockOrigin.setRegion("NY");
        mockOrigin.setLine1("200 Sample Avenue");
        mockOrigin.setPostalCode("10016");

        final AddressLocationInfo mockWarehouse = new AddressLocationInfo();
        mockWarehouse.setCity("Seattle");
        mockWarehouse.setCountry("US");
        mockWarehouse.setRegion("WA");
        mockWarehouse.setLine1("300 Test Road");
        mockWarehouse.setPostalCode("98109");

        Mockito.doReturn(mockShipping).when(pointOfOrderAccepteanceConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockOrigin).when(pointOfOrderOriginConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockWarehouse).when(shipFromConverterConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockShipping).when(shipToConverterConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockOrigin).when(singleLocationConverter).convert(Matchers.any(AddressModel.class));

        // This is the same bare address as in the first test, and its fields are never read by the
        // mocks.
        pointOfService.setAddress(new AddressModel());

        // Unlike the other two tests, setStore is never called, so the consignment chain is the
        // only way to reach a warehouse or point of service.
        orderModel.setPaymentAddress(billingAddress);
        orderModel.setDeliveryAddress(deliveryAddress);
        orderEntry.setOrder(orderModel);

        final AbstractOrderEntryModelToAddressesModelConverter converter = new AbstractOrderEntryModelToAddressesModelConverter();
        converter.setPointOfOrderAccepteanceConverter(pointOfOrderAccepteanceConverter);
        converter.setPointOfOrderOriginConverter(pointOfOrderOriginConverter);
        converter.setShipFromConverterConverter(shipFromConverterConverter);
        converter.setShipToConverterConverter(shipToConverterConverter);
        converter.setSingleLocationConverter(singleLocationConverter);
        final AddressesModel model = converter.convert(orderEntry);

        // The expected values match the first test, so the consignment route must lead to the same
        // mock for each group as the store route.
        Assert.assertEquals(model.getPointOfOrderAcceptance().getCity(), "Hackensack");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getRegion(), "NJ");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getCountry(), "US");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getLine1(), "100 Example Street");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getPostalCode(), "07601");

        Assert.assertEquals(model.getPointOfOrderOrigin().getCity(), "New York");
        Assert.assertEquals(model.getPointOfOrderOrigin().getRegion(), "NY");
        Assert.assertEquals(model.getPointOfOrderOrigin().getCountry(), "US");
        Assert.assertEquals(model.getPointOfOrderOrigin().getLine1(), "200 Sample Avenue");
        Assert.assertEquals(model.getPointOfOrderOrigin().getPostalCode(), "10016");

        Assert.assertEquals(model.getShipFrom().getCity(), "Seattle");
        Assert.assertEquals(model.getShipFrom().getRegion(), "WA");
        Assert.assertEquals(model.getShipFrom().getCountry(), "US");
        Assert.assertEquals(model.getShipFrom().getLine1(), "300 Test Road");
        Assert.assertEquals(model.getShipFrom().getPostalCode(), "98109");

        Assert.assertEquals(model.getShipTo().getCity(), "Hackensack");
        Assert.assertEquals(model.getShipTo().getRegion(), "NJ");
        Assert.assertEquals(model.getShipTo().getCountry(), "US");
        Assert.assertEquals(model.getShipTo().getLine1(), "100 Example Street");
        Assert.assertEquals(model.getShipTo().getPostalCode(), "07601");

        // Single location is again expected to be null on the consignment route.
        Assert.assertEquals(model.getSingleLocation(), null);
    }

    /**
     * Store route without warehouses: the store lists one point of service directly, and no
     * warehouse is created or linked.
     */
    @Test
    public void shouldConvertStoreDeliveryPointsOfSale()
    {

        final AbstractOrderEntryModel orderEntry = modelService.create(AbstractOrderEntryModel.class);
        final AbstractOrderModel orderModel = modelService.create(AbstractOrderModel.class);
        final AddressModel deliveryAddress = modelService.create(AddressModel.class);
        final AddressModel billingAddress = modelService.create(AddressModel.class);
        final BaseStoreModel baseStore = modelService.create(BaseStoreModel.class);
        final PointOfServiceModel pointOfService = modelService.create(PointOfServiceModel.class);

        final List<PointOfServiceModel> pointsOfService = new ArrayList<PointOfServiceModel>();
        pointsOfService.add(pointOfService);
        // Only the point-of-service list is set on the store, which makes this the store-only
        // case.
        baseStore.setPointsOfService(pointsOfService);
        orderModel.setStore(baseStore);

        final AddressLocationInfo mockShipping = new AddressLocationInfo();
        mockShipping.setCity("Hackensack");
        mockShipping.setCountry("US");
        mockShipping.setRegion("NJ");
        mockShipping.setLine1("100 Example Street");
        mockShipping.setPostalCode("07601");

        final AddressLocationInfo mockOrigin = new AddressLocationInfo();
        mockOrigin.setCity("New York");
        mockOrigin.setCountry("US");
        mockOrigin.setRegion("NY");
        mockOrigin.setLine1("200 Sample Avenue");
        mockOrigin.setPostalCode("10016");

        final AddressLocationInfo mockWarehouse = new AddressLocationInfo();
        mockWarehouse.setCity("Seattle");
        mockWarehouse.setCountry("US");
        mockWarehouse.setRegion("WA");
        mockWarehouse.setLine1("300 Test Road");
        mockWarehouse.setPostalCode("98109");

        Mockito.doReturn(mockShipping).when(pointOfOrderAccepteanceConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockOrigin).when(pointOfOrderOriginConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockWarehouse).when(shipFromConverterConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockShipping).when(shipToConverterConverter).convert(Matchers.any(AddressModel.class));
        Mockito.doReturn(mockOrigin).when(singleLocationConverter).convert(Matchers.any(AddressModel.class));

        // The point of service again gets an unsaved bare address that the mocks never read.
        pointOfService.setAddress(new AddressModel());

        baseStore.setPointsOfService(pointsOfService);
        orderModel.setStore(baseStore);
        orderModel.setPaymentAddress(billingAddress);
        orderModel.setDeliveryAddress(deliveryAddress);
        orderModel.setStore(baseStore);
        // The entry gets the order last. The store is again set more than once before this with
        // the same value.
        orderEntry.setOrder(orderModel);

        // The converter is wired the same way as in the other tests, so only the model graph
        // differs between the three cases.
        final AbstractOrderEntryModelToAddressesModelConverter converter = new AbstractOrderEntryModelToAddressesModelConverter();
        converter.setPointOfOrderAccepteanceConverter(pointOfOrderAccepteanceConverter);
        converter.setPointOfOrderOriginConverter(pointOfOrderOriginConverter);
        converter.setShipFromConverterConverter(shipFromConverterConverter);
        converter.setShipToConverterConverter(shipToConverterConverter);
        converter.setSingleLocationConverter(singleLocationConverter);
        final AddressesModel model = converter.convert(orderEntry);

        // The acceptance and origin expectations are unchanged from the warehouse cases.
        Assert.assertEquals(model.getPointOfOrderAcceptance().getCity(), "Hackensack");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getRegion(), "NJ");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getCountry(), "US");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getLine1(), "100 Example Street");
        Assert.assertEquals(model.getPointOfOrderAcceptance().getPostalCode(), "07601");

        Assert.assertEquals(model.getPointOfOrderOrigin().getCity(), "New York");
        Assert.assertEquals(model.getPointOfOrderOrigin().getRegion(), "NY");
        Assert.assertEquals(model.getPointOfOrderOrigin().getCountry(), "US");
        Assert.assertEquals(model.getPointOfOrderOrigin().getLine1(), "200 Sample Avenue");
        Assert.assertEquals(model.getPointOfOrderOrigin().getPostalCode(), "10016");

        // Ship-from still carries the warehouse values although this graph has no warehouse,
        // because the ship-from mock returns that object for any address passed in.
        Assert.assertEquals(model.getShipFrom().getCity(), "Seattle");
        Assert.assertEquals(model.getShipFrom().getRegion(), "WA");
        Assert.assertEquals(model.getShipFrom().getCountry(), "US");
        Assert.assertEquals(model.getShipFrom().getLine1(), "300 Test Road");
        Assert.assertEquals(model.getShipFrom().getPostalCode(), "98109");

        // Ship-to again equals the acceptance values because both mocks return the shipping
        // object.
        Assert.assertEquals(model.getShipTo().getCity(), "Hackensack");
        Assert.assertEquals(model.getShipTo().getRegion(), "NJ");
        Assert.assertEquals(model.getShipTo().getCountry(), "US");
        Assert.assertEquals(model.getShipTo().getLine1(), "100 Example Street");
        Assert.assertEquals(model.getShipTo().getPostalCode(), "07601");

        // Single location is null here as well, so none of the three setups is expected to fill
        // it.
        Assert.assertEquals(model.getSingleLocation(), null);
    }
}
