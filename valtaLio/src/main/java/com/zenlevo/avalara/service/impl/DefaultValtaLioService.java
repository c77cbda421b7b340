/*
 * Finds a media by code through a parameterised flexible search. It creates that media when it is
 * missing, writes the extension's bundled logo image into it, and later returns the media's URL.
 */
package com.zenlevo.avalara.service.impl;

import com.zenlevo.avalara.service.ValtaLioService;

import de.hybris.platform.core.model.media.MediaModel;
import de.hybris.platform.servicelayer.media.MediaService;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.search.FlexibleSearchQuery;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import java.util.List;

import javax.annotation.Resource;

/**
 * Keeps the connector logo as a media: the image shipped with the extension is stored in the media
 * with the given code, whose URL is then handed out.
 */
public class DefaultValtaLioService implements ValtaLioService
{
	/**
	 * A leading slash makes Class.getResourceAsStream look the path up from the classpath root,
	 * not relative to this class's package.
	 */
	private static final String LOGO_IMAGE = "/valtaLio/sap-hybris-platform.png";
	private static final String MEDIA_BY_CODE_QUERY = "SELECT {PK} FROM {Media} WHERE {code}=?code";

	@Resource
	private ModelService modelService;

	@Resource
	private FlexibleSearchService flexibleSearchService;

	@Resource
	private MediaService mediaService;

	@Override
	public String getHybrisLogoUrl(final String logoCode)
	{
		final MediaModel media = findMedia(logoCode);
		// With no media under that code, null is returned instead of a URL.
		return media != null ? media.getURL() : null;
	}

	@Override
	public void createLogo(final String logoCode)
	{
		// Reusing a media that already exists keeps repeated calls from creating a second media
		// with the same code; each call rewrites the stream of that one media.
		MediaModel media = findMedia(logoCode);
		if (media == null)
		{
			media = modelService.create(MediaModel.class);
			media.setCode(logoCode);
			// A new media is saved before its stream is set, so the stream is written to a stored
			// item.
			modelService.save(media);
		}
		mediaService.setStreamForMedia(media, DefaultValtaLioService.class.getResourceAsStream(LOGO_IMAGE));
	}

	private MediaModel findMedia(final String logoCode)
	{
		final FlexibleSearchQuery query = new FlexibleSearchQuery(MEDIA_BY_CODE_QUERY);
		// The value is bound to the ?code placeholder of the query rather than concatenated into
		// the query text.
		query.addQueryParameter("code", logoCode);
		final List<MediaModel> result = flexibleSearchService.<MediaModel> search(query).getResult();
		// When several media share the code, the first result is used.
		return result.isEmpty() ? null : result.get(0);
	}
}
