/*
 * Holds an order's attributes in plain fields; paymentAddress can be set but has no getter in this
 * stub, unlike the platform's model, which has getPaymentAddress.
 */
package de.hybris.platform.core.model.order;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.CurrencyModel;
import de.hybris.platform.core.model.order.delivery.DeliveryModeModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.core.model.user.CustomerModel;
import de.hybris.platform.ordersplitting.model.ConsignmentModel;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.util.DiscountValue;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in of the platform's AbstractOrder model for this project: the attributes that the project uses;
 * an unset collection reads as empty.
 */
public class AbstractOrderModel extends ItemModel
{
	public static final String _TYPECODE = "AbstractOrder";

	private String code;
	private String description;
	private Boolean net;
	private CurrencyModel currency;
	/**
	 * The user is typed CustomerModel in this stub, while the platform's model takes and returns
	 * any UserModel, so a user that is not a customer cannot be set here.
	 */
	private CustomerModel user;
	private BaseStoreModel store;
	private List<AbstractOrderEntryModel> entries = Collections.emptyList();
	private Set<ConsignmentModel> consignments = Collections.emptySet();
	private AddressModel deliveryAddress;
	private AddressModel paymentAddress;
	private DeliveryModeModel deliveryMode;
	private Double deliveryCost;
	private Double subtotal;
	private List<DiscountValue> globalDiscountValues = Collections.emptyList();

	public String getCode()
	{
		return code;
	}

	public void setCode(final String code)
	{
		this.code = code;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}

	public Boolean getNet()
	{
		return net;
	}

	public void setNet(final Boolean net)
	{
		this.net = net;
	}

	public CurrencyModel getCurrency()
	{
		return currency;
	}

	public void setCurrency(final CurrencyModel currency)
	{
		this.currency = currency;
	}

	public CustomerModel getUser()
	{
		return user;
	}

	public void setUser(final CustomerModel user)
	{
		this.user = user;
	}

	public BaseStoreModel getStore()
	{
		return store;
	}

	public void setStore(final BaseStoreModel store)
	{
		this.store = store;
	}

	public List<AbstractOrderEntryModel> getEntries()
	{
		return entries;
	}

	public void setEntries(final List<AbstractOrderEntryModel> entries)
	{
		this.entries = entries;
	}

	public Set<ConsignmentModel> getConsignments()
	{
		return consignments;
	}

	public void setConsignments(final Set<ConsignmentModel> consignments)
	{
		this.consignments = consignments;
	}

	public AddressModel getDeliveryAddress()
	{
		return deliveryAddress;
	}

	public void setDeliveryAddress(final AddressModel deliveryAddress)
	{
		this.deliveryAddress = deliveryAddress;
	}

	public void setPaymentAddress(final AddressModel paymentAddress)
	{
		this.paymentAddress = paymentAddress;
	}

	public DeliveryModeModel getDeliveryMode()
	{
		return deliveryMode;
	}

	public void setDeliveryMode(final DeliveryModeModel deliveryMode)
	{
		this.deliveryMode = deliveryMode;
	}

	public Double getDeliveryCost()
	{
		return deliveryCost;
	}

	public void setDeliveryCost(final Double deliveryCost)
	{
		this.deliveryCost = deliveryCost;
	}

	public Double getSubtotal()
	{
		return subtotal;
	}

	public void setSubtotal(final Double subtotal)
	{
		this.subtotal = subtotal;
	}

	public List<DiscountValue> getGlobalDiscountValues()
	{
		return globalDiscountValues;
	}

	public void setGlobalDiscountValues(final List<DiscountValue> globalDiscountValues)
	{
		this.globalDiscountValues = globalDiscountValues;
	}
}
