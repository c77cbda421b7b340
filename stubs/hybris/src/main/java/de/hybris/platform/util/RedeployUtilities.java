package de.hybris.platform.util;

import de.hybris.platform.core.Registry;

/**
 * Stand-in of the platform's redeploy utilities for this project.
 */
public class RedeployUtilities
{
	/**
	 * Closes the started tenant, if any.
	 */
	public static void shutdown()
	{
		Registry.shutdown();
	}
}
