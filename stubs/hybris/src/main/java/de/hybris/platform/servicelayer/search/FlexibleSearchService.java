package de.hybris.platform.servicelayer.search;

import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.model.ModelService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

/**
 * Stand-in of the platform's flexible search for this project, over the models that the model service saved. Of
 * the query language it knows what the project's queries use: {@code FROM {Type}} or {@code FROM {Type as x}}
 * picks the models of that type or a subtype, and {@code WHERE {a}=?p AND ...} compares their attributes with the
 * query's parameters. The selected columns are not read: the result holds the models.
 */
public class FlexibleSearchService
{
	private static final Pattern TYPE = Pattern.compile("FROM\\s*\\{\\s*(\\w+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern CONDITION = Pattern.compile("\\{(?:\\w+\\.)?(\\w+)\\}\\s*=\\s*\\?(\\w+)");

	@Resource
	private ModelService modelService;

	public <T> SearchResult<T> search(final String query)
	{
		return search(new FlexibleSearchQuery(query));
	}

	@SuppressWarnings("unchecked")
	public <T> SearchResult<T> search(final FlexibleSearchQuery query)
	{
		final Matcher type = TYPE.matcher(query.getQuery());
		if (!type.find())
		{
			throw new IllegalArgumentException("no FROM {Type} in " + query.getQuery());
		}
		final String typeCode = type.group(1);
		final Map<String, Object> conditions = new LinkedHashMap<>();
		final Matcher condition = CONDITION.matcher(query.getQuery());
		while (condition.find())
		{
			conditions.put(condition.group(1), query.getQueryParameters().get(condition.group(2)));
		}
		final List<T> result = new ArrayList<>();
		for (final Object model : modelService.getSavedModels())
		{
			if (modelService.getTypeCodes(model.getClass()).stream().anyMatch(typeCode::equalsIgnoreCase)
					&& conditions.entrySet().stream()
							.allMatch(c -> Objects.equals(read(getter(model.getClass(), c.getKey()), model), c.getValue())))
			{
				result.add((T) model);
			}
		}
		return new SearchResult<>(result);
	}

	/**
	 * @throws UnknownIdentifierException unless the query finds exactly one model
	 */
	public <T> T searchUnique(final FlexibleSearchQuery query)
	{
		final List<T> result = this.<T> search(query).getResult();
		if (result.size() != 1)
		{
			throw new UnknownIdentifierException(result.size() + " results, one expected, for " + query.getQuery()
					+ " with " + query.getQueryParameters());
		}
		return result.get(0);
	}

	/**
	 * @return the saved models of the example's class or a subclass whose attributes equal the example's set ones
	 *         (those that are neither null nor an empty collection)
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getModelsByExample(final T example)
	{
		final List<Method> getters = Stream.of(example.getClass().getMethods())
				.filter(m -> m.getParameterCount() == 0 && m.getDeclaringClass() != Object.class
						&& (m.getName().startsWith("get") || m.getName().startsWith("is")) && isSet(read(m, example)))
				.collect(Collectors.toList());
		return (List<T>) modelService.getSavedModels().stream()
				.filter(model -> example.getClass().isInstance(model)
						&& getters.stream().allMatch(g -> Objects.equals(read(g, model), read(g, example))))
				.collect(Collectors.toList());
	}

	private static boolean isSet(final Object value)
	{
		return value != null && !(value instanceof Collection && ((Collection<?>) value).isEmpty());
	}

	private static Method getter(final Class<?> modelClass, final String attribute)
	{
		return Stream.of(modelClass.getMethods())
				.filter(m -> m.getParameterCount() == 0
						&& (m.getName().equalsIgnoreCase("get" + attribute) || m.getName().equalsIgnoreCase("is" + attribute)))
				.findFirst()
				.orElseThrow(() -> new IllegalArgumentException(modelClass.getSimpleName() + " has no attribute " + attribute));
	}

	private static Object read(final Method getter, final Object model)
	{
		try
		{
			return getter.invoke(model);
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalStateException("cannot read " + getter.getName() + " of " + model, e);
		}
	}
}
