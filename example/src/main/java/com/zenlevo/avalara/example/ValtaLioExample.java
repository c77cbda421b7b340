/*
 * Turns a properties file into Avalara settings, a base store, a country with its regions, an
 * order with entries and two addresses, and then drives the tax connector, the decide strategy,
 * the settings ping action and address verification against that data from the command line. main
 * takes the application context only after the standalone master tenant is active, and the
 * constructor pulls its beans from that context. saveInput fills the settings, order and
 * addressToVerify fields that run reads, so it has to run before any operation. Each run case
 * makes one call and passes the result to a describe overload, which turns it into a single line
 * of text.
 */
package com.zenlevo.avalara.example;

import com.zenlevo.avalara.actions.AvalaraSettingsPingAction;
import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.ArvatoAvalaraTaxConnectorService;
import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;

import de.hybris.platform.commerceservices.address.AddressVerificationService;
import de.hybris.platform.commerceservices.address.data.AddressFieldErrorData;
import de.hybris.platform.commerceservices.address.data.AddressVerificationResultData;
import de.hybris.platform.commerceservices.externaltax.DecideExternalTaxesStrategy;
import de.hybris.platform.core.Registry;
import de.hybris.platform.core.model.c2l.CountryModel;
import de.hybris.platform.core.model.c2l.CurrencyModel;
import de.hybris.platform.core.model.c2l.RegionModel;
import de.hybris.platform.core.model.order.AbstractOrderEntryModel;
import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.order.CartModel;
import de.hybris.platform.core.model.order.OrderEntryModel;
import de.hybris.platform.core.model.order.OrderModel;
import de.hybris.platform.core.model.order.delivery.DeliveryModeModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.AddressModel;
import de.hybris.platform.core.model.user.CustomerModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.util.DiscountValue;
import de.hybris.platform.util.RedeployUtilities;
import de.hybris.platform.util.TaxValue;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;

import org.springframework.context.ApplicationContext;

/**
 * The host's part: starts the platform, saves what the input file describes and runs the named
 * operations in order, printing each result. Usage: ValtaLioExample input.properties op...
 */
public class ValtaLioExample
{
	private final Properties input;
	private final ApplicationContext context;
	private final ModelService modelService;
	private final ArvatoAvalaraTaxConnectorService taxConnectorService;
	/**
	 * settings, order and addressToVerify stay null until saveInput has run; the operations in run
	 * that use them depend on that.
	 */
	private AvalaraSettingsModel settings;
	private AbstractOrderModel order;
	private AddressModel addressToVerify;

	public static void main(final String[] args) throws IOException
	{
		// The first argument is the input file and at least one operation must follow it; exit
		// status 2 marks a usage error.
		if (args.length < 2)
		{
			System.err.println("usage: ValtaLioExample <input.properties> <operation>...");
			System.exit(2);
		}
		final Properties input = new Properties();
		// FileReader decodes with the platform default charset, so non-ASCII values depend on the
		// machine that runs this.
		try (Reader reader = new FileReader(args[0]))
		{
			input.load(reader);
		}
		// The order matters: the context passed to the constructor is fetched only after
		// standalone mode and the master tenant are active.
		Registry.activateStandaloneMode();
		Registry.activateMasterTenant();
		try
		{
			final ValtaLioExample example = new ValtaLioExample(input, Registry.getApplicationContext());
			example.saveInput();
			// Operations run in the order given, all against the same saved order, and each prints
			// as "name: result".
			for (int i = 1; i < args.length; i++)
			{
				System.out.println(args[i] + ": " + example.run(args[i]));
			}
		}
		finally
		{
			// Runs even when saving or an operation throws, so the platform is always shut down.
			RedeployUtilities.shutdown();
		}
	}

	ValtaLioExample(final Properties input, final ApplicationContext context)
	{
		this.input = input;
		this.context = context;
		// getBean throws when no bean has this name or it has another type, so construction fails
		// before anything is saved.
		this.modelService = context.getBean("modelService", ModelService.class);
		this.taxConnectorService = context.getBean("arvatoAvalaraTaxConnectorService", ArvatoAvalaraTaxConnectorService.class);
	}

	/**
	 * Order of steps: settings are saved before the store refers to them, and the country and
	 * regions are saved before address looks them up by isocode. A missing regions or
	 * order.entries key makes split throw on null.
	 */
	void saveInput()
	{
		settings = modelService.create(AvalaraSettingsModel.class);
		settings.setRestUrl(input.getProperty("settings.restUrl"));
		settings.setAccountNumber(input.getProperty("settings.accountNumber"));
		settings.setLicenseKey(input.getProperty("settings.licenseKey"));
		settings.setCompanyCode(input.getProperty("settings.companyCode"));
		settings.setVatId(input.getProperty("settings.vatId"));
		// Boolean.valueOf gives false for a missing key or any text other than "true" in any case.
		settings.setCommittingEnabled(Boolean.valueOf(input.getProperty("settings.committingEnabled")));
		settings.setLoggingEnabled(Boolean.valueOf(input.getProperty("settings.loggingEnabled")));
		modelService.save(settings);

		final BaseStoreModel store = modelService.create(BaseStoreModel.class);
		store.setExternalTaxEnabled(Boolean.valueOf(input.getProperty("store.externalTaxEnabled")));
		store.setAvalaraSetting(settings);
		modelService.save(store);

		final CountryModel country = modelService.create(CountryModel.class);
		country.setIsocode(input.getProperty("country"));
		modelService.save(country);
		for (final String regionCode : input.getProperty("regions").split(","))
		{
			final RegionModel region = modelService.create(RegionModel.class);
			// For country "US" and a listed region " WA ", trimming gives isocode "US-WA" and
			// short code "WA", which is the form address later looks up.
			region.setIsocode(country.getIsocode() + "-" + regionCode.trim());
			region.setIsocodeShort(regionCode.trim());
			region.setCountry(country);
			modelService.save(region);
		}

		// Any order.type other than "cart", including a missing one, gives an OrderModel.
		order = modelService.create("cart".equals(input.getProperty("order.type")) ? CartModel.class : OrderModel.class);
		order.setCode(input.getProperty("order.code"));
		order.setNet(Boolean.valueOf(input.getProperty("order.net")));
		order.setStore(store);
		final CurrencyModel currency = modelService.create(CurrencyModel.class);
		currency.setIsocode(input.getProperty("order.currency"));
		order.setCurrency(currency);
		final CustomerModel customer = modelService.create(CustomerModel.class);
		customer.setUid(input.getProperty("order.customer"));
		customer.setContactEmail(input.getProperty("order.customer"));
		order.setUser(customer);
		order.setDeliveryAddress(address("delivery"));
		// Payment and delivery address are the same object.
		order.setPaymentAddress(order.getDeliveryAddress());
		// order.deliveryCost is read only when a delivery mode is given, and then it must parse as
		// a number: a missing value makes Double.valueOf throw.
		if (input.getProperty("order.deliveryMode") != null)
		{
			final DeliveryModeModel deliveryMode = modelService.create(DeliveryModeModel.class);
			deliveryMode.setCode(input.getProperty("order.deliveryMode"));
			deliveryMode.setDescription(input.getProperty("order.deliveryMode"));
			order.setDeliveryMode(deliveryMode);
			order.setDeliveryCost(Double.valueOf(input.getProperty("order.deliveryCost")));
		}

		final List<AbstractOrderEntryModel> entries = new ArrayList<>();
		double subtotal = 0;
		for (final String entryText : input.getProperty("order.entries").split(","))
		{
			// Each item is code:total; for "P1:10, P2:5.5" this gives P1 with total 10.0 as entry
			// 0 and P2 with 5.5 as entry 1, so the subtotal is 15.5. An item without a colon
			// throws ArrayIndexOutOfBoundsException.
			final String[] codeAndTotal = entryText.trim().split(":");
			final ProductModel product = modelService.create(ProductModel.class);
			product.setCode(codeAndTotal[0]);
			product.setName(codeAndTotal[0]);
			final AbstractOrderEntryModel entry = modelService.create(OrderEntryModel.class);
			// Entry numbers start at 0, because the list size is taken before the entry is added.
			entry.setEntryNumber(Integer.valueOf(entries.size()));
			entry.setProduct(product);
			entry.setOrder(order);
			entry.setTotalPrice(Double.valueOf(codeAndTotal[1]));
			subtotal += entry.getTotalPrice().doubleValue();
			entries.add(entry);
		}
		order.setEntries(entries);
		// The subtotal sums the entry totals only; delivery cost and discount are not part of it.
		order.setSubtotal(Double.valueOf(subtotal));
		if (input.getProperty("order.discount") != null)
		{
			final double discount = Double.parseDouble(input.getProperty("order.discount"));
			// An absolute discount of the given amount in the order's currency, whose applied
			// value is that same amount.
			order.setGlobalDiscountValues(Collections.singletonList(
					new DiscountValue("example", discount, true, discount, currency.getIsocode())));
		}
		modelService.save(order);

		// This address is only built and never saved; it needs the verify.* keys, and its country
		// and region must be among those saved above.
		addressToVerify = address("verify");
	}

	/**
	 * The country is found by its isocode and the region by COUNTRY-REGION, e.g.
	 * delivery.country=US and delivery.region=WA give region "US-WA".
	 */
	private AddressModel address(final String prefix)
	{
		final AddressModel address = modelService.create(AddressModel.class);
		address.setLine1(input.getProperty(prefix + ".line1"));
		address.setTown(input.getProperty(prefix + ".town"));
		address.setPostalcode(input.getProperty(prefix + ".postalcode"));
		final CommonI18NService i18nService = context.getBean("commonI18NService", CommonI18NService.class);
		address.setCountry(i18nService.getCountry(input.getProperty(prefix + ".country")));
		address.setRegion(i18nService.getRegion(address.getCountry(),
				address.getCountry().getIsocode() + "-" + input.getProperty(prefix + ".region")));
		return address;
	}

	/**
	 * Always gives text and never throws for an unknown name; that name gives "unknown operation".
	 */
	String run(final String operation)
	{
		switch (operation)
		{
			case "ping":
				// An empty result prints as "null".
				return String.valueOf(taxConnectorService.ping().orElse(null));
			case "ping-action":
				final AvalaraSettingsPingAction action = new AvalaraSettingsPingAction();
				// The action is created with new rather than by Spring, so its dependencies are
				// injected from the context here before perform uses them.
				context.getAutowireCapableBeanFactory().autowireBean(action);
				final ActionResult result = action.perform(new ActionContext<>(settings));
				return result.getResultCode() + " " + result.getResultMessage();
			case "decide":
				return String.valueOf(context.getBean("avalaraDecideExternalTaxesStrategy", DecideExternalTaxesStrategy.class)
						.shouldCalculateExternalTaxes(order));
			case "calculate":
				return describe(taxConnectorService.calculateExternalTaxes(order));
			case "quote":
				return describe(taxConnectorService.quote(order));
			case "invoice":
				return describe(taxConnectorService.invoice(order));
			case "post":
				return describe(taxConnectorService.post(order));
			case "adjust":
				return describe(taxConnectorService.adjust(order));
			case "cancel":
				return describe(taxConnectorService.cancel(order));
			case "exists":
				return describe(taxConnectorService.exists(order));
			case "verify":
				return describe(context.getBean("arvatoAddressVerificationService", AddressVerificationService.class)
						.verifyAddress(addressToVerify));
			default:
				return "unknown operation";
		}
	}

	private static String describe(final Optional<ExternalTaxDocument> document)
	{
		// An empty Optional prints as "no document".
		return document.isPresent() ? describe(document.get()) : "no document";
	}

	/**
	 * For entry 0 with one tax STATE 0.65 and no shipping taxes this gives "entry 0 [STATE 0.65];
	 * shipping []".
	 */
	private static String describe(final ExternalTaxDocument document)
	{
		final StringBuilder text = new StringBuilder();
		for (final Map.Entry<Integer, List<TaxValue>> entryTaxes : document.getAllTaxes().entrySet())
		{
			// Each entry ends with "; ", so the shipping part follows the last entry directly.
			text.append("entry ").append(entryTaxes.getKey()).append(' ').append(describe(entryTaxes.getValue())).append("; ");
		}
		return text.append("shipping ").append(describe(document.getShippingCostTaxes())).toString();
	}

	private static String describe(final List<TaxValue> taxes)
	{
		final StringBuilder text = new StringBuilder("[");
		for (final TaxValue tax : taxes)
		{
			// The separator is added only once something follows "[" (length above 1), so the
			// first tax has none before it.
			text.append(text.length() > 1 ? ", " : "").append(tax.getCode()).append(' ').append(tax.getValue());
		}
		return text.append(']').toString();
	}

	/**
	 * The decision comes first, then each field error, then each suggested address, with "; "
	 * between the parts; null lists are skipped.
	 */
	private static String describe(final AddressVerificationResultData<?, ?> result)
	{
		final StringBuilder text = new StringBuilder().append(result.getDecision());
		if (result.getFieldErrors() != null)
		{
			for (final Object error : result.getFieldErrors())
			{
				// The list is read as raw objects and cast, so an element of another type throws
				// ClassCastException.
				final AddressFieldErrorData<?, ?> fieldError = (AddressFieldErrorData<?, ?>) error;
				text.append("; error ").append(fieldError.getFieldType()).append(' ').append(fieldError.getErrorCode());
			}
		}
		if (result.getSuggestedAddresses() != null)
		{
			for (final Object suggestion : result.getSuggestedAddresses())
			{
				final AddressModel address = (AddressModel) suggestion;
				// A suggestion without a region prints an empty region part between town and
				// postal code.
				text.append("; suggested ").append(address.getLine1()).append(", ").append(address.getTown()).append(' ')
						.append(address.getRegion() != null ? address.getRegion().getIsocodeShort() : "").append(' ')
						.append(address.getPostalcode());
			}
		}
		return text.toString();
	}
}
