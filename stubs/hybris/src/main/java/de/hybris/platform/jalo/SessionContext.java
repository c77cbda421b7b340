package de.hybris.platform.jalo;

/**
 * Stand-in of the platform's session context for this project; the stand-in's items do not depend on it.
 */
public class SessionContext
{
}
