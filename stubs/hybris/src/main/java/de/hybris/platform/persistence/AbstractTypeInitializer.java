package de.hybris.platform.persistence;

import de.hybris.platform.jalo.JaloBusinessException;

import java.util.Map;

/**
 * Stand-in of the platform's type initializer for this project. {@link #initialize()} runs an extension's steps;
 * the create and set methods that the steps call record the types, attributes, relation ends and default values
 * in the manager. The flags, modifiers and options that they also take are not kept.
 */
public abstract class AbstractTypeInitializer
{
	private final ManagerEJB manager;
	private final Map<?, ?> params;

	protected AbstractTypeInitializer(final ManagerEJB manager, final Map<?, ?> params)
	{
		this.manager = manager;
		this.params = params;
	}

	/**
	 * Runs the steps in their order: remove objects, create types, modify types, create objects.
	 */
	public void initialize() throws JaloBusinessException
	{
		performRemoveObjects(manager, params);
		performCreateTypes(manager, params);
		performModifyTypes(manager, params);
		performCreateObjects(manager, params);
	}

	protected abstract void performRemoveObjects(ManagerEJB manager, Map<?, ?> params) throws JaloBusinessException;

	protected abstract void performCreateTypes(ManagerEJB manager, Map<?, ?> params) throws JaloBusinessException;

	protected abstract void performModifyTypes(ManagerEJB manager, Map<?, ?> params) throws JaloBusinessException;

	protected abstract void performCreateObjects(ManagerEJB manager, Map<?, ?> params) throws JaloBusinessException;

	protected void createItemType(final String code, final String superTypeCode, final Class<?> jaloClass,
			final String deployment, final boolean flag, final String option, final boolean flag2)
	{
		manager.addType(code, "item type extending " + superTypeCode + ", jalo class " + jaloClass.getName());
	}

	protected void createRelationType(final String code, final String option, final boolean flag)
	{
		manager.addType(code, "relation type");
	}

	protected void createPropertyAttribute(final String typeCode, final String qualifier, final Map<?, ?> options,
			final String attributeType, final int modifiers, final String option, final Map<?, ?> sqlColumnDefinitions)
	{
		manager.addAttribute(typeCode, qualifier, attributeType);
	}

	/**
	 * Records each end of the relation as an attribute of the other end's type.
	 */
	protected void createRelationAttributes(final String relation, final boolean flag, final String sourceQualifier,
			final String sourceType, final boolean sourceFlag, final int sourceModifiers, final boolean sourceFlag2,
			final boolean sourceFlag3, final int sourceOption, final String targetQualifier, final String targetType,
			final boolean targetFlag, final int targetModifiers, final boolean targetFlag2, final boolean targetFlag3,
			final int targetOption)
	{
		manager.addAttribute(targetType, sourceQualifier, sourceType + " (" + relation + ")");
		manager.addAttribute(sourceType, targetQualifier, targetType + " (" + relation + ")");
	}

	protected void connectRelation(final String relation, final boolean flag, final String sourceQualifier,
			final String sourceType, final boolean sourceFlag, final int sourceModifiers, final String targetQualifier,
			final String targetType, final boolean targetFlag, final int targetModifiers, final boolean flag2,
			final boolean flag3)
	{
		manager.addType(relation, "relation type between " + sourceType + "." + targetQualifier + " and " + targetType
				+ "." + sourceQualifier);
	}

	protected void setItemTypeProperties(final String code, final boolean flag, final boolean flag2, final boolean flag3,
			final String option, final Map<?, ?> customProperties)
	{
		// nothing that the stand-in keeps
	}

	protected void setAttributeProperties(final String typeCode, final String qualifier, final boolean flag,
			final Object defaultValue, final String defaultValueText, final String option, final boolean flag2,
			final boolean flag3, final String option2, final Map<?, ?> customProperties, final String option3)
	{
		if (defaultValue != null)
		{
			manager.setDefaultValue(typeCode, qualifier, defaultValue);
		}
	}
}
