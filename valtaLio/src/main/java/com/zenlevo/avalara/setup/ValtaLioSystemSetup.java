/*
 * Creates the platform logo while the platform initializes, as essential data, by passing the
 * platform logo code to the service it receives in its constructor and keeps for that call.
 */
package com.zenlevo.avalara.setup;

import com.zenlevo.avalara.constants.ValtaLioConstants;
import com.zenlevo.avalara.service.ValtaLioService;

import de.hybris.platform.core.initialization.SystemSetup;

import java.io.InputStream;

@SystemSetup(extension = ValtaLioConstants.EXTENSIONNAME)
public class ValtaLioSystemSetup
{

	/**
	 * Set once in the constructor; a null service would make createEssentialData throw a
	 * NullPointerException.
	 */
	private final ValtaLioService valtaLioService;

	public ValtaLioSystemSetup(
			final ValtaLioService valtaLioService
	)
	{
		this.valtaLioService = valtaLioService;
	}	

	/**
	 * Runs only during initialization as essential data, so the platform logo exists before
	 * project data is imported.
	 */
	@SystemSetup(process = SystemSetup.Process.INIT, type = SystemSetup.Type.ESSENTIAL)
	public void createEssentialData()
	{
		valtaLioService.createLogo(ValtaLioConstants.PLATFORM_LOGO_CODE);
	}

	private InputStream getImageStream()
	{
		return ValtaLioSystemSetup.class
				.getResourceAsStream("/valtaLio/sap-hybris-platform.png");
	}
}
