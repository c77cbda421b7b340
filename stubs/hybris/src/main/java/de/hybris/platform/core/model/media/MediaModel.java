package de.hybris.platform.core.model.media;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's Media model for this project: the attributes that the project uses.
 */
public class MediaModel extends ItemModel
{
	public static final String _TYPECODE = "Media";

	private String code;
	private String url;

	public String getCode()
	{
		return code;
	}

	public void setCode(final String code)
	{
		this.code = code;
	}

	public String getURL()
	{
		return url;
	}

	public void setURL(final String url)
	{
		this.url = url;
	}
}
