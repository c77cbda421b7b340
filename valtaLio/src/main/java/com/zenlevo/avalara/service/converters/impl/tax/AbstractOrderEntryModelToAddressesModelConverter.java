/*
 * Builds the address block for one order entry's tax line. Ship-to and point of order acceptance
 * both come from the order's delivery address. Ship-from and point of order origin share one
 * address found by shippingAddressMatchStrategy, which tries the entry's consignment warehouses,
 * then the store's points of service, then the points of service of the store's first warehouse,
 * stopping at the first hit. Each address is turned into location info by an injected converter,
 * and single location is always left null.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.AddressLocationInfo;
import com.zenlevo.avlara.rest.model.AddressesModel;

import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.ordersplitting.model.ConsignmentEntryModel;
import de.hybris.platform.ordersplitting.model.WarehouseModel;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;

/**
 * Converter for the address objects
 */
public class AbstractOrderEntryModelToAddressesModelConverter
implements AvalaraConverter<AbstractOrderEntryModel, AddressesModel>
{

  /**
   * All five converter fields are injected with the same bean, so every address slot is converted
   * the same way unless a setter replaces one.
   */
  @Resource(name = "addressModelToAddressLocationInfoConverter")
  private AvalaraConverter<AddressModel, AddressLocationInfo> singleLocationConverter;

  @Resource(name = "addressModelToAddressLocationInfoConverter")
  private AvalaraConverter<AddressModel, AddressLocationInfo> shipFromConverterConverter;

  @Resource(name = "addressModelToAddressLocationInfoConverter")
  private AvalaraConverter<AddressModel, AddressLocationInfo> shipToConverterConverter;

  @Resource(name = "addressModelToAddressLocationInfoConverter")
  private AvalaraConverter<AddressModel, AddressLocationInfo> pointOfOrderOriginConverter;

  @Resource(name = "addressModelToAddressLocationInfoConverter")
  private AvalaraConverter<AddressModel, AddressLocationInfo> pointOfOrderAccepteanceConverter;


  @Override
  public AddressesModel convert(final AbstractOrderEntryModel input)
  {
    final AddressesModel answer = new AddressesModel();

    // Reads the delivery address through getOrder(), so the entry is expected to belong to an
    // order.
    answer.setPointOfOrderAcceptance(pointOfOrderAccepteanceConverter.convert(input.getOrder().getDeliveryAddress()));

    // shipFrom and pointOfOrderOrigin stay empty when no location information is found
    final Optional<AddressModel> matchedAddress = shippingAddressMatchStrategy(input);
    // One matched address feeds both origin and ship-from, so the two always agree. When nothing
    // matches, both are set to null explicitly.
    if (matchedAddress.isPresent())
    {
      answer.setPointOfOrderOrigin(pointOfOrderOriginConverter.convert(matchedAddress.get()));
      answer.setShipFrom(shipFromConverterConverter.convert(matchedAddress.get()));
    }
    else
    {
      answer.setPointOfOrderOrigin(null);
      answer.setShipFrom(null);
    }
    
    answer.setShipTo(shipToConverterConverter.convert(input.getOrder().getDeliveryAddress()));

    answer.setSingleLocation(null);
    return answer;

  }

  /**
   *
   * Returns the address probably associated with the sale of a given AbstractOrderEntry.
   * Has three steps:
   *  - try to look for a consignment, if there is one containing the given entry;
   *  - if not found, try to get the first address of the first POS of the store;
   *  - if not found, try to get the first address of the first POS of the store's first warehouse.
   *
   * @param orderEntry to find the address for.
   *
   * @return the address of the shipping location or empty optional if could not find any.
   */
  protected Optional<AddressModel> shippingAddressMatchStrategy(final AbstractOrderEntryModel orderEntry)
  {
    // Each fallback runs only if the previous step came back empty. For an entry with no
    // consignments, in a store whose first point of service has an address, the second step
    // supplies the result and the warehouse step is skipped.
    Optional<AddressModel> matchedAddress = findShippingAddressBasedOnConsignments(orderEntry);
    if (!matchedAddress.isPresent())
    {
      matchedAddress = findShippingAddressBasedOnStorePointOfService(orderEntry);
    }
    if (!matchedAddress.isPresent())
    {
      matchedAddress = findShippingAddressBasedOnStoreWarehouse(orderEntry);
    }

    return matchedAddress;
  }

  protected Optional<AddressModel> findShippingAddressBasedOnStoreWarehouse(final AbstractOrderEntryModel orderEntry)
  {
    final BaseStoreModel store = orderEntry.getOrder().getStore();
    if (store == null)
    {
      return Optional.empty();
    }
    final List<WarehouseModel> warehouses = store.getWarehouses();
    if (CollectionUtils.isEmpty(warehouses))
    {
      return Optional.empty();
    }
    // Only the first warehouse in the store's list is consulted; if its points of service are
    // empty, the search ends here rather than trying other warehouses.
    final Collection<PointOfServiceModel> whPointsOfService = warehouses.get(0).getPointsOfService();
    if (CollectionUtils.isEmpty(whPointsOfService))
    {
      return Optional.empty();
    }
    // The point of service is whichever one the collection's iterator yields first, and a null
    // address on it gives an empty result without trying the next one.
    final AddressModel firstWarehouseAddress = whPointsOfService.iterator().next().getAddress();
    return firstWarehouseAddress != null ? Optional.of(firstWarehouseAddress) : Optional.empty();
  }

  protected Optional<AddressModel> findShippingAddressBasedOnStorePointOfService(final AbstractOrderEntryModel orderEntry)
  {
    final BaseStoreModel store = orderEntry.getOrder().getStore();
    // A missing store is treated like a store with no points of service, which gives an empty
    // result.
    final List<PointOfServiceModel> storePointsOfService = store != null ? store.getPointsOfService() : new ArrayList<>();
    if (CollectionUtils.isEmpty(storePointsOfService))
    {
      return Optional.empty();
    }
    final AddressModel firstStoreAddress = storePointsOfService.get(0).getAddress();
    return firstStoreAddress != null ? Optional.of(firstStoreAddress) : Optional.empty();
  }

  protected Optional<AddressModel> findShippingAddressBasedOnConsignments(final AbstractOrderEntryModel orderEntry)
  {
    // Covers both a null and an empty consignment entry collection, which lets the loop below
    // assume a non-null collection.
    if (CollectionUtils.isEmpty(orderEntry.getConsignmentEntries()))
    {
      return Optional.empty();
    }
    // Consignment entries are tried in iteration order, and the first usable address wins. For
    // example, if the first consignment's warehouse has no points of service but the second's
    // first point of service has an address, the second's address is returned.
    for (final ConsignmentEntryModel consignmentEntry : orderEntry.getConsignmentEntries())
    {
      // Each consignment entry is expected to have a consignment; a null warehouse just moves on
      // to the next entry.
      final WarehouseModel consignmentWarehouse = consignmentEntry.getConsignment().getWarehouse();
      if (consignmentWarehouse != null && CollectionUtils.isNotEmpty(consignmentWarehouse.getPointsOfService()))
      {
        final AddressModel firstAddress = consignmentWarehouse.getPointsOfService().iterator().next().getAddress();
        // A null address on the first point of service moves on to the next consignment entry
        // rather than to that warehouse's other points of service.
        if (firstAddress != null)
        {
          return Optional.of(firstAddress);
        }
      }
    }
    return Optional.empty();
  }

  /**
   * These accessors expose each injected converter so it can be read or replaced by another
   * converter instance.
   */
  public AvalaraConverter<AddressModel, AddressLocationInfo> getSingleLocationConverter()
  {
    return singleLocationConverter;
  }

  public void setSingleLocationConverter(final AvalaraConverter<AddressModel, AddressLocationInfo> singleLocationConverter)
  {
    this.singleLocationConverter = singleLocationConverter;
  }

  public AvalaraConverter<AddressModel, AddressLocationInfo> getShipFromConverterConverter()
  {
    return shipFromConverterConverter;
  }

  public void setShipFromConverterConverter(final AvalaraConverter<AddressModel, AddressLocationInfo> shipFromConverterConverter)
  {
    this.shipFromConverterConverter = shipFromConverterConverter;
  }

  public AvalaraConverter<AddressModel, AddressLocationInfo> getShipToConverterConverter()
  {
    return shipToConverterConverter;
  }

  public void setShipToConverterConverter(final AvalaraConverter<AddressModel, AddressLocationInfo> shipToConverterConverter)
  {
    this.shipToConverterConverter = shipToConverterConverter;
  }

  public AvalaraConverter<AddressModel, AddressLocationInfo> getPointOfOrderOriginConverter()
  {
    return pointOfOrderOriginConverter;
  }

  public void setPointOfOrderOriginConverter(final AvalaraConverter<AddressModel, AddressLocationInfo> pointOfOrderOriginConverter)
  {
    this.pointOfOrderOriginConverter = pointOfOrderOriginConverter;
  }

  public AvalaraConverter<AddressModel, AddressLocationInfo> getPointOfOrderAccepteanceConverter()
  {
    return pointOfOrderAccepteanceConverter;
  }

  public void setPointOfOrderAccepteanceConverter(final AvalaraConverter<AddressModel, AddressLocationInfo> pointOfOrderAccepteanceConverter)
  {
    this.pointOfOrderAccepteanceConverter = pointOfOrderAccepteanceConverter;
  }



}
