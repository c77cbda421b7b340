package valtaLio;

import com.zenlevo.avalara.jalo.AvalaraSettings;

import de.hybris.platform.jalo.JaloBusinessException;
import de.hybris.platform.persistence.AbstractTypeInitializer;
import de.hybris.platform.persistence.ManagerEJB;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the AvalaraSettings item type, its attributes and its AvalaraSettings2BaseStore
 * relation, then sets their properties.
 */
@SuppressWarnings("unchecked")
public class GeneratedTypeInitializer extends AbstractTypeInitializer
{
	public GeneratedTypeInitializer(final ManagerEJB manager, final Map params)
	{
		super(manager, params);
	}
	

	/**
	 * Left empty, so no objects are removed in this step.
	 */
	@Override
	protected void performRemoveObjects(final ManagerEJB manager, final Map params) throws JaloBusinessException
	{
	}
	

	@Override
	protected final	void performCreateTypes(final ManagerEJB manager, final Map params) throws JaloBusinessException 
	{
		// The item type is created before the relation so that both ends of
		// AvalaraSettings2BaseStore can name it. It extends GenericItem and is backed by the
		// AvalaraSettings jalo class.
		createItemType( 
			"AvalaraSettings",
			"GenericItem",
			AvalaraSettings.class,
			"de.hybris.platform.persistence.valtaLio_AvalaraSettings",
			false,
			null,
			false
		);

		// Only the relation type is created here; its end attributes are added in
		// performModifyTypes.
		createRelationType( 
			"AvalaraSettings2BaseStore",
		 	null,
			true
		);
	}

	@Override
	protected final	void performModifyTypes(final ManagerEJB manager, final Map params) throws JaloBusinessException
	{
		// Attributes are added here rather than in performCreateTypes because the owning type is
		// created there first.
		single_createattr_AvalaraSettings_restUrl();
		single_createattr_AvalaraSettings_accountNumber();
		single_createattr_AvalaraSettings_licenseKey();
		single_createattr_AvalaraSettings_companyCode();
		single_createattr_AvalaraSettings_vatId();
		single_createattr_AvalaraSettings_taxEnabled();
		single_createattr_AvalaraSettings_committingEnabled();
		single_createattr_AvalaraSettings_loggingEnabled();
		// The avalaraSetting end is placed on BaseStore and points to AvalaraSettings; the
		// baseStores end is placed on AvalaraSettings. connectRelation repeats these arguments, so
		// both calls must change together.
		createRelationAttributes( 
			"AvalaraSettings2BaseStore",
			false,
			"avalaraSetting",
			"AvalaraSettings",
			true,
			2077,
			false,
			false,
			0,
			"baseStores",
			"BaseStore",
			true,
			31,
			true,
			false,
			0
		);
	}
		

	/**
	 * Single creation of attribute 'restUrl'.
	 * @throws JaloBusinessException if creation of attributes failed.
	 */
	public void single_createattr_AvalaraSettings_restUrl() throws JaloBusinessException
	{
		// Null means no database-specific column definitions are given; every attribute method
		// below follows the same pattern.
		final java.util.Map sqlColumnDefinitions = null;
		createPropertyAttribute(
			"AvalaraSettings",
			"restUrl",
			null,
			"java.lang.String",
			2071,
			 null ,
			sqlColumnDefinitions
		);
	}
		

	/**
	 * Single creation of attribute 'accountNumber'.
	 * @throws JaloBusinessException if creation of attributes failed.
	 */
	public void single_createattr_AvalaraSettings_accountNumber() throws JaloBusinessException
	{
		final java.util.Map sqlColumnDefinitions = null;
		createPropertyAttribute(
			"AvalaraSettings",
			"accountNumber",
			null,
			"java.lang.String",
			2071,
			 null ,
			sqlColumnDefinitions
		);
	}
		

	/**
	 * Single creation of attribute 'licenseKey'.
	 * @throws JaloBusinessException if creation of attributes failed.
	 */
	public void single_createattr_AvalaraSettings_licenseKey() throws JaloBusinessException
	{
		final java.util.Map sqlColumnDefinitions = null;
		createPropertyAttribute(
			"AvalaraSettings",
			"licenseKey",
			null,
			"java.lang.String",
			2071,
			 null ,
			sqlColumnDefinitions
		);
	}
		

	/**
	 * Single creation of attribute 'companyCode'.
	 * @throws JaloBusinessException if creation of attributes failed.
	 */
	public void single_createattr_AvalaraSettings_companyCode() throws JaloBusinessException
	{
		final java.util.Map sqlColumnDefinitions = null;
		createPropertyAttribute(
			"AvalaraSettings",
			"companyCode",
			null,
			"java.lang.String",
			2071,
			 null ,
			sqlColumnDefinitions
		);
	}
		

	/**
	 * Single creation of attribute 'vatId'.
	 * @throws JaloBusinessException if creation of attributes failed.
	 */
	public void single_createattr_AvalaraSettings_vatId() throws JaloBusinessException
	{
		final java.util.Map sqlColumnDefinitions = null;
		createPropertyAttribute(
			"AvalaraSettings",
			"vatId",
			null,
			"java.lang.String",
			2079,
			 null ,
			sqlColumnDefinitions
		);
	}
		

	/**
	 * Single creation of attribute 'taxEnabled'.
	 * @throws JaloBusinessException if creation of attributes failed.
	 */
	public void single_createattr_AvalaraSettings_taxEnabled() throws JaloBusinessException
	{
		final java.util.Map sqlColumnDefinitions = null;
		// Boolean attribute; its default is set later in
		// single_setAttributeProperties_AvalaraSettings_taxEnabled.
		createPropertyAttribute(
			"AvalaraSettings",
			"taxEnabled",
			null,
			"java.lang.Boolean",
			65567,
			 null ,
			sqlColumnDefinitions
		);
	}
		

	/**
	 * Single creation of attribute 'committingEnabled'.
	 * @throws JaloBusinessException if creation of attributes failed.
	 */
	public void single_createattr_AvalaraSettings_committingEnabled() throws JaloBusinessException
	{
		final java.util.Map sqlColumnDefinitions = null;
		createPropertyAttribute(
			"AvalaraSettings",
			"committingEnabled",
			null,
			"java.lang.Boolean",
			65567,
			 null ,
			sqlColumnDefinitions
		);
	}
		

	/**
	 * Single creation of attribute 'loggingEnabled'.
	 * @throws JaloBusinessException if creation of attributes failed.
	 */
	public void single_createattr_AvalaraSettings_loggingEnabled() throws JaloBusinessException
	{
		final java.util.Map sqlColumnDefinitions = null;
		createPropertyAttribute(
			"AvalaraSettings",
			"loggingEnabled",
			null,
			"java.lang.Boolean",
			65567,
			 null ,
			sqlColumnDefinitions
		);
	}
	

	@Override
	protected final	void performCreateObjects(final ManagerEJB manager, final Map params) throws JaloBusinessException
	{
		
		// Properties of the two relation end attributes are set before the relation is connected.
		single_setRelAttributeProperties_AvalaraSettings2BaseStore_source();
		
		single_setRelAttributeProperties_AvalaraSettings2BaseStore_target();
		

		// Arguments must match createRelationAttributes in performModifyTypes, including
		// qualifiers, types and numeric flags.
		connectRelation("AvalaraSettings2BaseStore",
			false,
			"avalaraSetting",
			"AvalaraSettings",
			true,
			2077,
			"baseStores",
			"BaseStore",
			true,
			31,
			true,
			true
		);
		// Empty map: no custom properties are set on the item type.
		final Map customPropsMap = new HashMap();
		
		setItemTypeProperties(
			"AvalaraSettings",
			false,
			true,
			true,
			null,
			customPropsMap
		);
		
		// Per-attribute properties are set after the item type properties, one method per
		// attribute.
		single_setAttributeProperties_AvalaraSettings_restUrl();
		
		single_setAttributeProperties_AvalaraSettings_accountNumber();
		
		single_setAttributeProperties_AvalaraSettings_licenseKey();
		
		single_setAttributeProperties_AvalaraSettings_companyCode();
		
		single_setAttributeProperties_AvalaraSettings_vatId();
		
		single_setAttributeProperties_AvalaraSettings_taxEnabled();
		
		single_setAttributeProperties_AvalaraSettings_committingEnabled();
		
		single_setAttributeProperties_AvalaraSettings_loggingEnabled();
	}
		

	/**
	 * Single creation of attribute properties for attribute 'restUrl'.
	 * @throws JaloBusinessException if creation of attribute properties failed.
	 */
	public void single_setAttributeProperties_AvalaraSettings_restUrl() throws JaloBusinessException
	{
		// No default value is given here; the same holds for accountNumber, licenseKey,
		// companyCode and vatId.
		final java.util.Map customPropsMap = new HashMap();
		setAttributeProperties(
			"AvalaraSettings",
			"restUrl",
			false,
			null,
			null,
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of attribute properties for attribute 'accountNumber'.
	 * @throws JaloBusinessException if creation of attribute properties failed.
	 */
	public void single_setAttributeProperties_AvalaraSettings_accountNumber() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		setAttributeProperties(
			"AvalaraSettings",
			"accountNumber",
			false,
			null,
			null,
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of attribute properties for attribute 'licenseKey'.
	 * @throws JaloBusinessException if creation of attribute properties failed.
	 */
	public void single_setAttributeProperties_AvalaraSettings_licenseKey() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		setAttributeProperties(
			"AvalaraSettings",
			"licenseKey",
			false,
			null,
			null,
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of attribute properties for attribute 'companyCode'.
	 * @throws JaloBusinessException if creation of attribute properties failed.
	 */
	public void single_setAttributeProperties_AvalaraSettings_companyCode() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		setAttributeProperties(
			"AvalaraSettings",
			"companyCode",
			false,
			null,
			null,
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of attribute properties for attribute 'vatId'.
	 * @throws JaloBusinessException if creation of attribute properties failed.
	 */
	public void single_setAttributeProperties_AvalaraSettings_vatId() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		setAttributeProperties(
			"AvalaraSettings",
			"vatId",
			false,
			null,
			null,
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of attribute properties for attribute 'taxEnabled'.
	 * @throws JaloBusinessException if creation of attribute properties failed.
	 */
	public void single_setAttributeProperties_AvalaraSettings_taxEnabled() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		// The default is given twice, as Boolean true and as the text "true"; both must agree if
		// the default changes.
		setAttributeProperties(
			"AvalaraSettings",
			"taxEnabled",
			false,
			Boolean.valueOf(true),
			"true",
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of attribute properties for attribute 'committingEnabled'.
	 * @throws JaloBusinessException if creation of attribute properties failed.
	 */
	public void single_setAttributeProperties_AvalaraSettings_committingEnabled() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		// The default is false, given both as a Boolean and as text; keep the two in step.
		setAttributeProperties(
			"AvalaraSettings",
			"committingEnabled",
			false,
			Boolean.valueOf(false),
			"false",
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of attribute properties for attribute 'loggingEnabled'.
	 * @throws JaloBusinessException if creation of attribute properties failed.
	 */
	public void single_setAttributeProperties_AvalaraSettings_loggingEnabled() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		setAttributeProperties(
			"AvalaraSettings",
			"loggingEnabled",
			false,
			Boolean.valueOf(false),
			"false",
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of relation attribute properties for source attribute 'avalaraSetting'
	 * of relation type 'AvalaraSettings2BaseStore'. 
	 * @throws JaloBusinessException if creation of relation attribute properties failed.
	 */
	public void single_setRelAttributeProperties_AvalaraSettings2BaseStore_source() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		// The avalaraSetting attribute belongs to BaseStore, not to AvalaraSettings, matching the
		// source end of the relation.
		setAttributeProperties(
			"BaseStore",
			"avalaraSetting",
			false,
			null,
			null,
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
		

	/**
	 * Single creation of relation attribute properties for target attribute 'baseStores'
	 * of relation type 'AvalaraSettings2BaseStore'. 
	 * @throws JaloBusinessException if creation of relation attribute properties failed.
	 */
	public void single_setRelAttributeProperties_AvalaraSettings2BaseStore_target() throws JaloBusinessException
	{
		final java.util.Map customPropsMap = new HashMap();
		// The baseStores attribute belongs to AvalaraSettings, matching the target end of the
		// relation.
		setAttributeProperties(
			"AvalaraSettings",
			"baseStores",
			false,
			null,
			null,
			null,
			true,
			true,
			 null ,
			customPropsMap,
			null
		);
	}
}
