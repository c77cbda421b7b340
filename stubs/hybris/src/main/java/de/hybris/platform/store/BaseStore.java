package de.hybris.platform.store;

import de.hybris.platform.jalo.GenericItem;

/**
 * Stand-in of the platform's jalo base store for this project.
 */
public class BaseStore extends GenericItem
{
}
