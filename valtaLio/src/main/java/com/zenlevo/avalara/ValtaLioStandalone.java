package com.zenlevo.avalara;

import de.hybris.platform.core.Registry;
import de.hybris.platform.jalo.JaloSession;
import de.hybris.platform.util.RedeployUtilities;
import de.hybris.platform.util.Utilities;

/**
 * Standalone application that starts the platform for the master tenant, prints session and system information
 * and shuts the platform down again.
 */
public class ValtaLioStandalone
{
	/**
	 * Entry point; arguments are ignored and one start, print and shutdown cycle runs.
	 */
	public static void main(final String[] args)
	{
		new ValtaLioStandalone().run();
	}

	public void run()
	{

		// Initialize Registry for MasterTenant as the Standalone class bypasses the servlet context.
		Registry.activateStandaloneMode();
		Registry.activateMasterTenant();

		// Reads the session of the master tenant activated above.
		final JaloSession jaloSession = JaloSession.getCurrentSession();
		System.out.println("Session ID: " + jaloSession.getSessionID());
		System.out.println("User: " + jaloSession.getUser());

		Utilities.printAppInfo();

		/*
		 * Shutdown the container ...
		 */
		RedeployUtilities.shutdown();
	}
}
