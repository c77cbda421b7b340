package de.hybris.platform.servicelayer.media;

import de.hybris.platform.core.model.media.MediaModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * Stand-in of the platform's media service for this project: storing a stream in a media gives the media a URL
 * made of its code and a hash of the stored bytes.
 */
public class MediaService
{
	/**
	 * Reads and closes the stream.
	 */
	public void setStreamForMedia(final MediaModel media, final InputStream data)
	{
		try (InputStream in = data)
		{
			media.setURL("/medias/" + media.getCode() + "/" + Integer.toHexString(Arrays.hashCode(in.readAllBytes())));
		}
		catch (final IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
