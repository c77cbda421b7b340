package de.hybris.platform.servicelayer.model;

import de.hybris.platform.core.Registry;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the platform's model service for this project, in memory: it creates models with the default values
 * that the type system holds for their types and keeps the saved models, which the flexible search searches.
 */
public class ModelService
{
	private final List<Object> savedModels = new ArrayList<>();

	/**
	 * @return a new model of the given class, carrying the default values that the started tenant's type
	 *         initializers declared for its type and its supertypes
	 */
	public <T> T create(final Class<? extends T> modelClass)
	{
		try
		{
			final T model = modelClass.getDeclaredConstructor().newInstance();
			for (final String typeCode : getTypeCodes(modelClass))
			{
				for (final Map.Entry<String, Object> defaultValue : Registry.getManager().getDefaultValues(typeCode).entrySet())
				{
					setAttribute(model, defaultValue.getKey(), defaultValue.getValue());
				}
			}
			return model;
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("cannot create a model of " + modelClass, e);
		}
	}

	/**
	 * Keeps the model (once) so that searches find it.
	 */
	public void save(final Object model)
	{
		if (savedModels.stream().noneMatch(saved -> saved == model))
		{
			savedModels.add(model);
		}
	}

	public List<Object> getSavedModels()
	{
		return savedModels;
	}

	/**
	 * @return the type codes (the {@code _TYPECODE} constants) that the class and its superclasses declare, the
	 *         most general first
	 */
	public List<String> getTypeCodes(final Class<?> modelClass)
	{
		final List<String> typeCodes = new ArrayList<>();
		for (Class<?> type = modelClass; type != null; type = type.getSuperclass())
		{
			try
			{
				typeCodes.add(0, (String) type.getDeclaredField("_TYPECODE").get(null));
			}
			catch (final ReflectiveOperationException e)
			{
				// this class declares no type of its own
			}
		}
		return typeCodes;
	}

	private static void setAttribute(final Object model, final String qualifier, final Object value)
			throws ReflectiveOperationException
	{
		for (final Method method : model.getClass().getMethods())
		{
			if (method.getName().equalsIgnoreCase("set" + qualifier) && method.getParameterCount() == 1
					&& MethodType.methodType(method.getParameterTypes()[0]).wrap().returnType().isInstance(value))
			{
				method.invoke(model, value);
				return;
			}
		}
	}
}
