package de.hybris.platform.core.model.user;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's Title model for this project: the attributes that the project uses.
 */
public class TitleModel extends ItemModel
{
	public static final String _TYPECODE = "Title";
}
