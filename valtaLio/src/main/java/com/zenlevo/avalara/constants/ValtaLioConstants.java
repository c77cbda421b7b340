package com.zenlevo.avalara.constants;

/**
 * Global class for all ValtaLio constants. You can add global constants for your extension into this class.
 */
public final class ValtaLioConstants extends GeneratedValtaLioConstants
{
	/**
	 * Hides the inherited field of the same name; both hold the same text, so either reference
	 * yields the same value.
	 */
	public static final String EXTENSIONNAME = "valtaLio";

	private ValtaLioConstants()
	{
		// empty to avoid instantiating this constant class
	}

	// implement here constants used by this extension
	public static final String PLATFORM_LOGO_CODE = "valtaLioPlatformLogo";
	public static final String ARVATO_AVALARA_CLIENT = "arvatoClient";
	public static final String DEFAULT_COMPANY_CODE = "DEFAULT";

}
