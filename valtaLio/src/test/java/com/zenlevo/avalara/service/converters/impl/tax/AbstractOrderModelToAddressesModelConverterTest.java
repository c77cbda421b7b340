/*
 * Unit tests for the order to addresses converter, using a real address converter and Mockito
 * mocks for orders, consignments, warehouses, points of service and addresses. The first test
 * takes the consignment branch and checks both ship-from and ship-to; the second leaves
 * consignments empty so ship-from comes from the store's warehouses. Every test must call the
 * setter for the address converter before convert, because the converter is built with new and
 * nothing injects it.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import static org.mockito.BDDMockito.given;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.AddressLocationInfo;
import com.zenlevo.avlara.rest.model.AddressesModel;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.order.OrderModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.ordersplitting.model.ConsignmentModel;
import de.hybris.platform.ordersplitting.model.WarehouseModel;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockitoAnnotations;

@UnitTest
public class AbstractOrderModelToAddressesModelConverterTest {

    private static final String LINE_1 = "Line 1";
    private static final String LINE_1_TO = "Line 1 ship to";
    private static final String LINE_2 = "Line 2";
    private static final String CITY = "City";
    private static final String POSTAL_CODE = "12345";
    private static final String COUNTRY = "US";
    private static final String REGION = "NY";
    /**
     * Both fields are reassigned in setUp before every test.
     */
    private AvalaraConverter<AddressModel, AddressLocationInfo> addressModelToAddressLocationInfoConverter;
    private AbstractOrderModelToAddressesModelConverter abstractOrderModelToAddressesModelConverter;

    /**
     * Fresh instances per test keep the setter call and results of one test out of the next.
     */
    @Before
    public void setUp() {
        MockitoAnnotations.initMocks(this);

        // The real converter is used, so the assertions also check its mapping: town to city,
        // postal code, country isocode and short region isocode.
        addressModelToAddressLocationInfoConverter = new AddressModelToAddressLocationInfoConverter();
        abstractOrderModelToAddressesModelConverter = new AbstractOrderModelToAddressesModelConverter();
    }

    @Test
    public void convertShipFromAndToAddress() {
        // OrderModel is mocked, so any getter not stubbed returns Mockito's default: null for
        // objects, empty for collections.
        final OrderModel orderModel = mock(OrderModel.class);
        final ConsignmentModel consignmentModel = mock(ConsignmentModel.class);
        final WarehouseModel warehouseModel = mock(WarehouseModel.class);
        final PointOfServiceModel pointOfServiceModel = mock(PointOfServiceModel.class);
        final AddressModel addressModelShipFrom = mock(AddressModel.class);
        final AddressModel addressModelShipTo = mock(AddressModel.class);

        // A non-empty consignment set sends setShipFromAddress down the consignment branch.
        given(orderModel.getConsignments()).willReturn(Stream.of(consignmentModel).collect(Collectors.toSet()));

        // init ship from address
        given(consignmentModel.getWarehouse()).willReturn(warehouseModel);
        // One point of service, whose address becomes ship-from.
        given(warehouseModel.getPointsOfService()).willReturn(Stream.of(pointOfServiceModel).collect(Collectors.toSet()));
        given(pointOfServiceModel.getAddress()).willReturn(addressModelShipFrom);

        // The delivery address, converted separately, becomes ship-to.
        given(orderModel.getDeliveryAddress()).willReturn(addressModelShipTo);

        // Without this call the converter's field stays null and convert has no converter to map
        // addresses with.
        abstractOrderModelToAddressesModelConverter.setAddressModelToAddressLocationInfoConverter(addressModelToAddressLocationInfoConverter);

        // Country and region mocks are shared by both addresses, so both expect US and NY.
        final CountryModel countryModel = mock(CountryModel.class);
        final RegionModel regionModel = mock(RegionModel.class);

        given(addressModelShipFrom.getLine1()).willReturn(LINE_1);
        given(addressModelShipFrom.getLine2()).willReturn(LINE_2);
        given(addressModelShipFrom.getTown()).willReturn(CITY);
        given(addressModelShipFrom.getPostalcode()).willReturn(POSTAL_CODE);
        given(countryModel.getIsocode()).willReturn(COUNTRY);
        given(regionModel.getIsocodeShort()).willReturn(REGION);
        given(addressModelShipFrom.getCountry()).willReturn(countryModel);
        given(addressModelShipFrom.getRegion()).willReturn(regionModel);

        given(addressModelShipTo.getLine1()).willReturn(LINE_1_TO);
        given(addressModelShipTo.getLine2()).willReturn(LINE_2);
        given(addressModelShipTo.getTown()).willReturn(CITY);
        given(addressModelShipTo.getPostalcode()).willReturn(POSTAL_CODE);
        // Stubs the shared mocks again with the same values; the result is unchanged.
        given(countryModel.getIsocode()).willReturn(COUNTRY);
        given(regionModel.getIsocodeShort()).willReturn(REGION);
        given(addressModelShipTo.getCountry()).willReturn(countryModel);
        given(addressModelShipTo.getRegion()).willReturn(regionModel);

        // Runs both steps: ship-from through consignment, warehouse and point of service, ship-to
        // from the delivery address.
        final AddressesModel addressesModel = abstractOrderModelToAddressesModelConverter.convert(orderModel);

        Assert.assertEquals("Line 1 was populated", addressesModel.getShipFrom().getLine1(), LINE_1);
        Assert.assertEquals("Line 2 was populated", addressesModel.getShipFrom().getLine2(), LINE_2);
        Assert.assertEquals("City was populated", addressesModel.getShipFrom().getCity(), CITY);
        Assert.assertEquals("Postal Code was populated", addressesModel.getShipFrom().getPostalCode(), POSTAL_CODE);
        Assert.assertEquals("Region was populated", addressesModel.getShipFrom().getRegion(), REGION);
        Assert.assertEquals("Country was populated", addressesModel.getShipFrom().getCountry(), COUNTRY);

        // LINE_1_TO here shows ship-to came from the delivery address, not from the point of
        // service.
        Assert.assertEquals("Line 1 was populated", addressesModel.getShipTo().getLine1(), LINE_1_TO);
        Assert.assertEquals("Line 2 was populated", addressesModel.getShipTo().getLine2(), LINE_2);
        Assert.assertEquals("City was populated", addressesModel.getShipTo().getCity(), CITY);
        Assert.assertEquals("Postal Code was populated", addressesModel.getShipTo().getPostalCode(), POSTAL_CODE);
        Assert.assertEquals("Region was populated", addressesModel.getShipTo().getRegion(), REGION);
        Assert.assertEquals("Country was populated", addressesModel.getShipTo().getCountry(), COUNTRY);
    }

    @Test
    public void convertShipFromStoreAddress() {
        final OrderModel orderModel = mock(OrderModel.class);
        final WarehouseModel warehouseModel = mock(WarehouseModel.class);
        final WarehouseModel warehouseModel2 = mock(WarehouseModel.class);
        final PointOfServiceModel pointOfServiceModel = mock(PointOfServiceModel.class);
        final PointOfServiceModel pointOfServiceModel2 = mock(PointOfServiceModel.class);
        final PointOfServiceModel pointOfServiceModel3 = mock(PointOfServiceModel.class);
        final AddressModel addressModelShipFrom = mock(AddressModel.class);
        final AddressModel addressModelShipFrom2 = mock(AddressModel.class);

        final BaseStoreModel baseStore = mock(BaseStoreModel.class);
        // doReturn stubs getStore without calling the real method on the mock.
        doReturn(baseStore).when(orderModel).getStore();
        // Two warehouses in list order; only the first has points of service stubbed, so the
        // second yields an empty collection and is filtered out.
        doReturn(Stream.of(warehouseModel, warehouseModel2).collect(Collectors.toList())).when(baseStore).getWarehouses();


        // init ship from address
        given(warehouseModel.getPointsOfService())
                .willReturn(Stream.of(pointOfServiceModel, pointOfServiceModel2, pointOfServiceModel3).collect(Collectors.toSet()));
        // The third point of service has no address stubbed, so it returns null and the filter
        // skips it; the set's iteration order is not fixed, so either of the first two may be
        // chosen.
        given(pointOfServiceModel.getAddress()).willReturn(addressModelShipFrom);

        // Because addressModelShipFrom2 is stubbed with the same values as the first address, the
        // assertions pass whichever point of service is picked first.
        given(pointOfServiceModel2.getAddress()).willReturn(addressModelShipFrom2);

        abstractOrderModelToAddressesModelConverter.setAddressModelToAddressLocationInfoConverter(addressModelToAddressLocationInfoConverter);

        final CountryModel countryModel = mock(CountryModel.class);
        final RegionModel regionModel = mock(RegionModel.class);

        given(addressModelShipFrom.getLine1()).willReturn(LINE_1);
        given(addressModelShipFrom.getLine2()).willReturn(LINE_2);
        given(addressModelShipFrom.getTown()).willReturn(CITY);
        given(addressModelShipFrom.getPostalcode()).willReturn(POSTAL_CODE);
        given(countryModel.getIsocode()).willReturn(COUNTRY);
        given(regionModel.getIsocodeShort()).willReturn(REGION);
        given(addressModelShipFrom.getCountry()).willReturn(countryModel);
        given(addressModelShipFrom.getRegion()).willReturn(regionModel);

        given(addressModelShipFrom2.getLine1()).willReturn(LINE_1);
        given(addressModelShipFrom2.getLine2()).willReturn(LINE_2);
        given(addressModelShipFrom2.getTown()).willReturn(CITY);
        given(addressModelShipFrom2.getPostalcode()).willReturn(POSTAL_CODE);
        given(addressModelShipFrom2.getCountry()).willReturn(countryModel);
        given(addressModelShipFrom2.getRegion()).willReturn(regionModel);

        // No delivery address is stubbed, so ship-to stays unset and only ship-from is checked.
        final AddressesModel addressesModel = abstractOrderModelToAddressesModelConverter.convert(orderModel);

        // Expected values are those stubbed on whichever address was converted; both carry LINE_1,
        // LINE_2, City, 12345, NY and US.
        Assert.assertEquals("Line 1 was populated", addressesModel.getShipFrom().getLine1(), LINE_1);
        Assert.assertEquals("Line 2 was populated", addressesModel.getShipFrom().getLine2(), LINE_2);
        Assert.assertEquals("City was populated", addressesModel.getShipFrom().getCity(), CITY);
        Assert.assertEquals("Postal Code was populated", addressesModel.getShipFrom().getPostalCode(), POSTAL_CODE);
        Assert.assertEquals("Region was populated", addressesModel.getShipFrom().getRegion(), REGION);
        Assert.assertEquals("Country was populated", addressesModel.getShipFrom().getCountry(), COUNTRY);
    }

}
