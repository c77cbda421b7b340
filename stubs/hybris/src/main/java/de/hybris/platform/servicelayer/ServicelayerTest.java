package de.hybris.platform.servicelayer;

/**
 * Stand-in of the platform's service layer test for this project; see {@link ServicelayerBaseTest}.
 */
public abstract class ServicelayerTest extends ServicelayerBaseTest
{
}
