/*
 * Holds an order entry's attributes in plain fields; quantity, basePrice and
 * deliveryPointOfService have no setter in this stub and stay null, unlike the platform's model,
 * which has setters for them.
 */
package de.hybris.platform.core.model.order;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.ordersplitting.model.ConsignmentEntryModel;
import de.hybris.platform.storelocator.model.PointOfServiceModel;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in of the platform's AbstractOrderEntry model for this project: the attributes that the project uses;
 * an unset collection reads as empty.
 */
public class AbstractOrderEntryModel extends ItemModel
{
	public static final String _TYPECODE = "AbstractOrderEntry";

	private Integer entryNumber = Integer.valueOf(-1);
	private AbstractOrderModel order;
	private ProductModel product;
	private Long quantity;
	private Double basePrice;
	private Double totalPrice;
	private PointOfServiceModel deliveryPointOfService;
	private Set<ConsignmentEntryModel> consignmentEntries = Collections.emptySet();

	public Integer getEntryNumber()
	{
		return entryNumber;
	}

	public void setEntryNumber(final Integer entryNumber)
	{
		this.entryNumber = entryNumber;
	}

	public AbstractOrderModel getOrder()
	{
		return order;
	}

	public void setOrder(final AbstractOrderModel order)
	{
		this.order = order;
	}

	public ProductModel getProduct()
	{
		return product;
	}

	public void setProduct(final ProductModel product)
	{
		this.product = product;
	}

	public Long getQuantity()
	{
		return quantity;
	}

	public Double getBasePrice()
	{
		return basePrice;
	}

	public Double getTotalPrice()
	{
		return totalPrice;
	}

	public void setTotalPrice(final Double totalPrice)
	{
		this.totalPrice = totalPrice;
	}

	public PointOfServiceModel getDeliveryPointOfService()
	{
		return deliveryPointOfService;
	}

	public Set<ConsignmentEntryModel> getConsignmentEntries()
	{
		return consignmentEntries;
	}

	public void setConsignmentEntries(final Set<ConsignmentEntryModel> consignmentEntries)
	{
		this.consignmentEntries = consignmentEntries;
	}
}
