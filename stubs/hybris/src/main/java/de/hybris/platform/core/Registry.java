package de.hybris.platform.core;

import de.hybris.platform.core.initialization.SystemSetup;
import de.hybris.platform.persistence.AbstractTypeInitializer;
import de.hybris.platform.persistence.ManagerEJB;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericXmlApplicationContext;

/**
 * Stand-in of the platform's registry for this project: it starts the master tenant in this process. The tenant's
 * application context holds the stand-in's beans ({@code hybris-stub-spring.xml}) and those of every extension
 * that a {@code project.properties} on the classpath names with {@code <ext>.application-context}. As the tenant's
 * store is in memory and starts empty, starting also initializes it: each extension's
 * {@code <ext>.GeneratedTypeInitializer} declares its types, then the essential system setup of the beans runs.
 */
public class Registry
{
	private static final String APPLICATION_CONTEXT_KEY = ".application-context";

	private static GenericXmlApplicationContext applicationContext;
	private static ManagerEJB manager;
	private static List<String> extensions;

	/**
	 * Nothing to do: the stand-in always runs standalone.
	 */
	public static void activateStandaloneMode()
	{
		// the stand-in has no other mode
	}

	/**
	 * Starts the master tenant unless it runs already.
	 */
	public static synchronized void activateMasterTenant()
	{
		if (applicationContext != null)
		{
			return;
		}
		try
		{
			final Map<String, String> contextFiles = readExtensionContextFiles();
			applicationContext = new GenericXmlApplicationContext();
			applicationContext.load("classpath:hybris-stub-spring.xml");
			contextFiles.values().forEach(file -> applicationContext.load("classpath:" + file));
			applicationContext.refresh();
			extensions = new ArrayList<>(contextFiles.keySet());
			manager = new ManagerEJB();
			for (final String extension : extensions)
			{
				((AbstractTypeInitializer) Class.forName(extension + ".GeneratedTypeInitializer")
						.getConstructor(ManagerEJB.class, Map.class).newInstance(manager, new HashMap<>())).initialize();
			}
			for (final Object bean : applicationContext.getBeansWithAnnotation(SystemSetup.class).values())
			{
				for (final Method method : bean.getClass().getMethods())
				{
					final SystemSetup setup = method.getAnnotation(SystemSetup.class);
					if (setup != null && setup.type() == SystemSetup.Type.ESSENTIAL && method.getParameterCount() == 0)
					{
						method.invoke(bean);
					}
				}
			}
		}
		catch (final Exception e)
		{
			throw new IllegalStateException("cannot start the master tenant", e);
		}
	}

	public static ApplicationContext getApplicationContext()
	{
		return applicationContext;
	}

	/**
	 * @return the started tenant's type system (for the stand-in's model service and app info)
	 */
	public static ManagerEJB getManager()
	{
		return manager;
	}

	/**
	 * @return the names of the started tenant's extensions
	 */
	public static List<String> getExtensions()
	{
		return extensions;
	}

	/**
	 * Closes the started tenant, if any.
	 */
	public static synchronized void shutdown()
	{
		if (applicationContext != null)
		{
			applicationContext.close();
		}
		applicationContext = null;
		manager = null;
		extensions = null;
	}

	private static Map<String, String> readExtensionContextFiles() throws IOException
	{
		final Map<String, String> contextFiles = new LinkedHashMap<>();
		final Enumeration<URL> files = Registry.class.getClassLoader().getResources("project.properties");
		while (files.hasMoreElements())
		{
			final Properties properties = new Properties();
			try (InputStream in = files.nextElement().openStream())
			{
				properties.load(in);
			}
			for (final String key : properties.stringPropertyNames())
			{
				if (key.endsWith(APPLICATION_CONTEXT_KEY))
				{
					contextFiles.put(key.substring(0, key.length() - APPLICATION_CONTEXT_KEY.length()), properties.getProperty(key));
				}
			}
		}
		return contextFiles;
	}
}
