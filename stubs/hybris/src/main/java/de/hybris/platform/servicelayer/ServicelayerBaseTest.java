package de.hybris.platform.servicelayer;

import de.hybris.platform.core.Registry;
import de.hybris.platform.util.RedeployUtilities;

import org.junit.Before;

/**
 * Stand-in of the platform's service layer test base for this project. Each test class gets a freshly started
 * platform, so that the beans that one test class changes do not reach another; before each test, the test's
 * {@code @Resource} fields are injected from the platform's context.
 */
public abstract class ServicelayerBaseTest
{
	private static Class<?> startedFor;

	@Before
	public void startPlatformAndInjectResources()
	{
		if (startedFor != getClass())
		{
			RedeployUtilities.shutdown();
			Registry.activateMasterTenant();
			startedFor = getClass();
		}
		Registry.getApplicationContext().getAutowireCapableBeanFactory().autowireBean(this);
	}
}
