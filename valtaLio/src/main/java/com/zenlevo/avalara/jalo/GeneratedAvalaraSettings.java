package com.zenlevo.avalara.jalo;

import de.hybris.platform.basecommerce.constants.GeneratedBasecommerceConstants;
import de.hybris.platform.jalo.GenericItem;
import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.SessionContext;
import de.hybris.platform.store.BaseStore;
import de.hybris.platform.util.OneToManyHandler;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Generated class for type AvalaraSettings.
 */
@SuppressWarnings({"unused","cast"})
public abstract class GeneratedAvalaraSettings extends GenericItem
{
	// region constants defines
	/**	Qualifier of the <code>AvalaraSettings.restUrl</code> attribute **/
	public static final String RESTURL = "restUrl";	 	/**	Qualifier of the <code>AvalaraSettings.accountNumber</code> attribute **/
	public static final String ACCOUNTNUMBER = "accountNumber";	 	/**	Qualifier of the <code>AvalaraSettings.licenseKey</code> attribute **/
	public static final String LICENSEKEY = "licenseKey";	 	/**	Qualifier of the <code>AvalaraSettings.companyCode</code> attribute **/
	public static final String COMPANYCODE = "companyCode";	 	/**	Qualifier of the <code>AvalaraSettings.vatId</code> attribute **/
	public static final String VATID = "vatId";	 	/**	Qualifier of the <code>AvalaraSettings.taxEnabled</code> attribute **/
	public static final String TAXENABLED = "taxEnabled";	 	/**	Qualifier of the <code>AvalaraSettings.committingEnabled</code> attribute **/
	public static final String COMMITTINGENABLED = "committingEnabled";	 	/**	Qualifier of the <code>AvalaraSettings.loggingEnabled</code> attribute **/
	public static final String LOGGINGENABLED = "loggingEnabled";	 	/**	Qualifier of the <code>AvalaraSettings.baseStores</code> attribute **/
	public static final String BASESTORES = "baseStores";
	// The baseStores relation is kept through this handler, keyed by the "avalaraSetting"
	// attribute on BaseStore, so each store links to at most one settings item.
	protected static final OneToManyHandler<BaseStore> BASESTORESHANDLER = new OneToManyHandler<BaseStore>(
	GeneratedBasecommerceConstants.TC.BASESTORE,
	false,
	"avalaraSetting",
	null,
	false,
	true,
	0
	);
	/**
	* {@link OneToManyHandler} for handling the 1:n relation attribute 'baseStores' to 'BaseStore'.
	*/
	
	// endregion
	
	// region default attribute modes & getDefaultAttributeModes method
	protected static final Map<String, AttributeMode> DEFAULT_INITIAL_ATTRIBUTES;
	// Only the plain attributes are marked INITIAL. baseStores is left out because it is managed
	// by BASESTORESHANDLER, not by getProperty or setProperty.
	static
	{
		final Map<String, AttributeMode> tmp = new HashMap<String, AttributeMode>();
		tmp.put(RESTURL, AttributeMode.INITIAL);
		tmp.put(ACCOUNTNUMBER, AttributeMode.INITIAL);
		tmp.put(LICENSEKEY, AttributeMode.INITIAL);
		tmp.put(COMPANYCODE, AttributeMode.INITIAL);
		tmp.put(VATID, AttributeMode.INITIAL);
		tmp.put(TAXENABLED, AttributeMode.INITIAL);
		tmp.put(COMMITTINGENABLED, AttributeMode.INITIAL);
		tmp.put(LOGGINGENABLED, AttributeMode.INITIAL);
		// Wrapped as unmodifiable because every instance and subclass shares this one map, so none
		// of them can change the defaults for the others.
		DEFAULT_INITIAL_ATTRIBUTES = Collections.unmodifiableMap(tmp);
	}
	
	@Override
	protected Map<String, AttributeMode> getDefaultAttributeModes()
	{
		// Returns the shared unmodifiable map. An override that wants to add modes must copy it
		// first, or the put throws UnsupportedOperationException.
		return DEFAULT_INITIAL_ATTRIBUTES;
	}
	// endregion
	
	// region accessor methods
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.accountNumber</code> attribute. 
	 * @return the accountNumber
	 */ 
	public String getAccountNumber(final SessionContext ctx)
	{
		// Returns null when the attribute was never set. The cast assumes the stored value is a
		// String. Calling intern() on a literal returns the same instance the literal already is.
		return (String)getProperty( ctx, "accountNumber".intern());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.accountNumber</code> attribute. 
	 * @return the accountNumber
	 */ 
	public String getAccountNumber()
	{
		// Like every overload without a context, this one uses the current session's context. Use
		// the ctx variant to read or write under another context.
		return getAccountNumber( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.accountNumber</code> attribute. 
	 * @param value the accountNumber
	 */ 
	public void setAccountNumber(final SessionContext ctx, final String value)
	{
		setProperty(ctx, "accountNumber".intern(),value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.accountNumber</code> attribute. 
	 * @param value the accountNumber
	 */ 
	public void setAccountNumber(final String value)
	{
		setAccountNumber( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.baseStores</code> attribute. 
	 * @return the baseStores
	 */ 
	public Collection<BaseStore> getBaseStores(final SessionContext ctx)
	{
		// baseStores is read through the relation handler. There is no baseStores property behind
		// getProperty.
		return BASESTORESHANDLER.getValues( ctx, this );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.baseStores</code> attribute. 
	 * @return the baseStores
	 */ 
	public Collection<BaseStore> getBaseStores()
	{
		return getBaseStores( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.baseStores</code> attribute. 
	 * @param value the baseStores
	 */ 
	public void setBaseStores(final SessionContext ctx, final Collection<BaseStore> value)
	{
		// All writes to baseStores, whether set, add or remove, go through BASESTORESHANDLER. A
		// change made elsewhere through setProperty would not reach the relation.
		BASESTORESHANDLER.setValues( ctx, this, value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.baseStores</code> attribute. 
	 * @param value the baseStores
	 */ 
	public void setBaseStores(final Collection<BaseStore> value)
	{
		setBaseStores( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Adds value to attribute <code>AvalaraSettings.baseStores</code>. 
	 * @param value the item to add to baseStores
	 */
	public void addToBaseStores(final SessionContext ctx, final BaseStore value)
	{
		BASESTORESHANDLER.addValue( ctx, this, value  );
	}
	
	/**
	 * <i>Generated method</i> - Adds value to attribute <code>AvalaraSettings.baseStores</code>. 
	 * @param value the item to add to baseStores
	 */
	public void addToBaseStores(final BaseStore value)
	{
		addToBaseStores( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Removes value from attribute <code>AvalaraSettings.baseStores</code>. 
	 * @param value the item to remove from baseStores
	 */
	public void removeFromBaseStores(final SessionContext ctx, final BaseStore value)
	{
		BASESTORESHANDLER.removeValue( ctx, this, value  );
	}
	
	/**
	 * <i>Generated method</i> - Removes value from attribute <code>AvalaraSettings.baseStores</code>. 
	 * @param value the item to remove from baseStores
	 */
	public void removeFromBaseStores(final BaseStore value)
	{
		removeFromBaseStores( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.committingEnabled</code> attribute. 
	 * @return the committingEnabled
	 */ 
	public Boolean isCommittingEnabled(final SessionContext ctx)
	{
		// May return null when the flag was never set. Use isCommittingEnabledAsPrimitive where
		// null must mean disabled.
		return (Boolean)getProperty( ctx, "committingEnabled".intern());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.committingEnabled</code> attribute. 
	 * @return the committingEnabled
	 */ 
	public Boolean isCommittingEnabled()
	{
		return isCommittingEnabled( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.committingEnabled</code> attribute. 
	 * @return the committingEnabled
	 */ 
	public boolean isCommittingEnabledAsPrimitive(final SessionContext ctx)
	{
		final Boolean value = isCommittingEnabled( ctx );
		// An unset flag counts as false, so committing stays off until it is set explicitly.
		return value != null ? value.booleanValue() : false;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.committingEnabled</code> attribute. 
	 * @return the committingEnabled
	 */ 
	public boolean isCommittingEnabledAsPrimitive()
	{
		return isCommittingEnabledAsPrimitive( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.committingEnabled</code> attribute. 
	 * @param value the committingEnabled
	 */ 
	public void setCommittingEnabled(final SessionContext ctx, final Boolean value)
	{
		setProperty(ctx, "committingEnabled".intern(),value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.committingEnabled</code> attribute. 
	 * @param value the committingEnabled
	 */ 
	public void setCommittingEnabled(final Boolean value)
	{
		setCommittingEnabled( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.committingEnabled</code> attribute. 
	 * @param value the committingEnabled
	 */ 
	public void setCommittingEnabled(final SessionContext ctx, final boolean value)
	{
		// The primitive overload boxes the value and delegates, so both overloads store the same
		// Boolean value.
		setCommittingEnabled( ctx, Boolean.valueOf( value ) );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.committingEnabled</code> attribute. 
	 * @param value the committingEnabled
	 */ 
	public void setCommittingEnabled(final boolean value)
	{
		setCommittingEnabled( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.companyCode</code> attribute. 
	 * @return the companyCode
	 */ 
	public String getCompanyCode(final SessionContext ctx)
	{
		return (String)getProperty( ctx, "companyCode".intern());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.companyCode</code> attribute. 
	 * @return the companyCode
	 */ 
	public String getCompanyCode()
	{
		return getCompanyCode( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.companyCode</code> attribute. 
	 * @param value the companyCode
	 */ 
	public void setCompanyCode(final SessionContext ctx, final String value)
	{
		setProperty(ctx, "companyCode".intern(),value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.companyCode</code> attribute. 
	 * @param value the companyCode
	 */ 
	public void setCompanyCode(final String value)
	{
		setCompanyCode( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.licenseKey</code> attribute. 
	 * @return the licenseKey
	 */ 
	public String getLicenseKey(final SessionContext ctx)
	{
		return (String)getProperty( ctx, "licenseKey".intern());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.licenseKey</code> attribute. 
	 * @return the licenseKey
	 */ 
	public String getLicenseKey()
	{
		return getLicenseKey( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.licenseKey</code> attribute. 
	 * @param value the licenseKey
	 */ 
	public void setLicenseKey(final SessionContext ctx, final String value)
	{
		setProperty(ctx, "licenseKey".intern(),value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.licenseKey</code> attribute. 
	 * @param value the licenseKey
	 */ 
	public void setLicenseKey(final String value)
	{
		setLicenseKey( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.loggingEnabled</code> attribute. 
	 * @return the loggingEnabled
	 */ 
	public Boolean isLoggingEnabled(final SessionContext ctx)
	{
		return (Boolean)getProperty( ctx, "loggingEnabled".intern());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.loggingEnabled</code> attribute. 
	 * @return the loggingEnabled
	 */ 
	public Boolean isLoggingEnabled()
	{
		return isLoggingEnabled( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.loggingEnabled</code> attribute. 
	 * @return the loggingEnabled
	 */ 
	public boolean isLoggingEnabledAsPrimitive(final SessionContext ctx)
	{
		final Boolean value = isLoggingEnabled( ctx );
		// An unset flag counts as false, so logging stays off until it is set explicitly.
		return value != null ? value.booleanValue() : false;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.loggingEnabled</code> attribute. 
	 * @return the loggingEnabled
	 */ 
	public boolean isLoggingEnabledAsPrimitive()
	{
		return isLoggingEnabledAsPrimitive( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.loggingEnabled</code> attribute. 
	 * @param value the loggingEnabled
	 */ 
	public void setLoggingEnabled(final SessionContext ctx, final Boolean value)
	{
		setProperty(ctx, "loggingEnabled".intern(),value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.loggingEnabled</code> attribute. 
	 * @param value the loggingEnabled
	 */ 
	public void setLoggingEnabled(final Boolean value)
	{
		setLoggingEnabled( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.loggingEnabled</code> attribute. 
	 * @param value the loggingEnabled
	 */ 
	public void setLoggingEnabled(final SessionContext ctx, final boolean value)
	{
		// Boxes the value and delegates, so it stores the same value as the Boolean setter.
		setLoggingEnabled( ctx, Boolean.valueOf( value ) );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.loggingEnabled</code> attribute. 
	 * @param value the loggingEnabled
	 */ 
	public void setLoggingEnabled(final boolean value)
	{
		setLoggingEnabled( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.restUrl</code> attribute. 
	 * @return the restUrl
	 */ 
	public String getRestUrl(final SessionContext ctx)
	{
		return (String)getProperty( ctx, "restUrl".intern());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.restUrl</code> attribute. 
	 * @return the restUrl
	 */ 
	public String getRestUrl()
	{
		return getRestUrl( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.restUrl</code> attribute. 
	 * @param value the restUrl
	 */ 
	public void setRestUrl(final SessionContext ctx, final String value)
	{
		setProperty(ctx, "restUrl".intern(),value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.restUrl</code> attribute. 
	 * @param value the restUrl
	 */ 
	public void setRestUrl(final String value)
	{
		setRestUrl( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.taxEnabled</code> attribute. 
	 * @return the taxEnabled
	 */ 
	public Boolean isTaxEnabled(final SessionContext ctx)
	{
		return (Boolean)getProperty( ctx, "taxEnabled".intern());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.taxEnabled</code> attribute. 
	 * @return the taxEnabled
	 */ 
	public Boolean isTaxEnabled()
	{
		return isTaxEnabled( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.taxEnabled</code> attribute. 
	 * @return the taxEnabled
	 */ 
	public boolean isTaxEnabledAsPrimitive(final SessionContext ctx)
	{
		final Boolean value = isTaxEnabled( ctx );
		// An unset flag counts as false, so tax calculation stays off until it is set explicitly.
		return value != null ? value.booleanValue() : false;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.taxEnabled</code> attribute. 
	 * @return the taxEnabled
	 */ 
	public boolean isTaxEnabledAsPrimitive()
	{
		return isTaxEnabledAsPrimitive( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.taxEnabled</code> attribute. 
	 * @param value the taxEnabled
	 */ 
	public void setTaxEnabled(final SessionContext ctx, final Boolean value)
	{
		setProperty(ctx, "taxEnabled".intern(),value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.taxEnabled</code> attribute. 
	 * @param value the taxEnabled
	 */ 
	public void setTaxEnabled(final Boolean value)
	{
		setTaxEnabled( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.taxEnabled</code> attribute. 
	 * @param value the taxEnabled
	 */ 
	public void setTaxEnabled(final SessionContext ctx, final boolean value)
	{
		// Boxes the value and delegates, so it stores the same value as the Boolean setter.
		setTaxEnabled( ctx, Boolean.valueOf( value ) );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.taxEnabled</code> attribute. 
	 * @param value the taxEnabled
	 */ 
	public void setTaxEnabled(final boolean value)
	{
		setTaxEnabled( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.vatId</code> attribute. 
	 * @return the vatId
	 */ 
	public String getVatId(final SessionContext ctx)
	{
		return (String)getProperty( ctx, "vatId".intern());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>AvalaraSettings.vatId</code> attribute. 
	 * @return the vatId
	 */ 
	public String getVatId()
	{
		return getVatId( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.vatId</code> attribute. 
	 * @param value the vatId
	 */ 
	public void setVatId(final SessionContext ctx, final String value)
	{
		setProperty(ctx, "vatId".intern(),value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>AvalaraSettings.vatId</code> attribute. 
	 * @param value the vatId
	 */ 
	public void setVatId(final String value)
	{
		setVatId( getSession().getSessionContext(), value );
	}
	
	
	// endregion
	
}
