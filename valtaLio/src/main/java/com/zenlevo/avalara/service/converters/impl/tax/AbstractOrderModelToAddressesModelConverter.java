/*
 * Builds the ship-from and ship-to addresses of a tax request from an order. convert fills a new
 * AddressesModel in two independent steps, each passing a platform AddressModel through the
 * injected address converter, which must be set before convert runs. Ship-from comes from a
 * consignment's warehouse when consignments exist, otherwise from the store's warehouses; ship-to
 * is the delivery address. A side with no source address stays unset.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.AddressLocationInfo;
import com.zenlevo.avlara.rest.model.AddressesModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.ordersplitting.model.ConsignmentModel;
import de.hybris.platform.ordersplitting.model.WarehouseModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;

public class AbstractOrderModelToAddressesModelConverter implements AvalaraConverter<AbstractOrderModel, AddressesModel> {
    /**
     * Shared by both steps; injected by the container, or set through the setter when the class is
     * built by hand as the tests do.
     */
    @Resource
    private AvalaraConverter<AddressModel, AddressLocationInfo> addressModelToAddressLocationInfoConverter;

    @Override
    public AddressesModel convert(final AbstractOrderModel input) {
        final AddressesModel addressesModel = new AddressesModel();

        setShipFromAddress(addressesModel, input);

        setShipToAddress(addressesModel, input);

        return addressesModel;
    }

    protected void setShipFromAddress(final AddressesModel addressesModel, final AbstractOrderModel input) {
        // Consignments decide the branch: if any exist, the store's warehouses are never
        // consulted, even when no consignment leads to a point of service, and ship-from then
        // stays unset.
        if (CollectionUtils.isNotEmpty(input.getConsignments())) {
            // Picks the first consignment, in the collection's iteration order, whose warehouse
            // has at least one point of service; the address of that warehouse's first point of
            // service is then converted.
            final Optional<ConsignmentModel> consignmentWithDelivery = input.getConsignments().stream()
                    .filter(c -> c.getWarehouse() != null && CollectionUtils.isNotEmpty(c.getWarehouse().getPointsOfService())).findFirst();
            if (consignmentWithDelivery.isPresent() && CollectionUtils.isNotEmpty(consignmentWithDelivery.get().getWarehouse().getPointsOfService())) {
                // set pos address
                addressesModel.setShipFrom(getAddressModelToAddressLocationInfoConverter()
                        .convert(consignmentWithDelivery.get().getWarehouse().getPointsOfService().iterator().next().getAddress()));
            }
        } else if (CollectionUtils.isNotEmpty(input.getStore().getWarehouses())) {
            // use the first pos with an address of the first store warehouse that has one
            final Optional<WarehouseModel> warehouse = input.getStore().getWarehouses().stream()
                    .filter(s -> CollectionUtils.isNotEmpty(s.getPointsOfService()) && s.getPointsOfService().stream().anyMatch(p -> p.getAddress() != null))
                    .findFirst();
            if (warehouse.isPresent()) {
                // The warehouse filter already guaranteed a point of service with a non-null
                // address, so pos.get() finds one here.
                final Optional<PointOfServiceModel> pos = warehouse.get().getPointsOfService().stream().filter(p -> p.getAddress() != null).findFirst();
                addressesModel.setShipFrom(getAddressModelToAddressLocationInfoConverter().convert(pos.get().getAddress()));
            }
        }
    }

    protected void setShipToAddress(final AddressesModel addressesModel, final AbstractOrderModel input) {
        if (input.getDeliveryAddress() != null) {
            addressesModel.setShipTo(getAddressModelToAddressLocationInfoConverter().convert(input.getDeliveryAddress()));
        }
    }

    public AvalaraConverter<AddressModel, AddressLocationInfo> getAddressModelToAddressLocationInfoConverter() {
        return addressModelToAddressLocationInfoConverter;
    }

    public void setAddressModelToAddressLocationInfoConverter(
            AvalaraConverter<AddressModel, AddressLocationInfo> addressModelToAddressLocationInfoConverter) {
        this.addressModelToAddressLocationInfoConverter = addressModelToAddressLocationInfoConverter;
    }
}
