package de.hybris.platform.basecommerce.constants;

/**
 * Stand-in of the platform's basecommerce constants for this project.
 */
public class GeneratedBasecommerceConstants
{
	public static class TC
	{
		public static final String BASESTORE = "BaseStore";
	}
}
