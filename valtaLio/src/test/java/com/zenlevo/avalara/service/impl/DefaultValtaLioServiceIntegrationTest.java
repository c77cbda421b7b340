/*
 * Integration test that creates a logo media under a code before each test. It then checks that
 * the service's URL lookup for that code is non-null and equals the URL of the media found by a
 * direct query.
 */
package com.zenlevo.avalara.service.impl;

import com.zenlevo.avalara.service.ValtaLioService;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.core.model.media.MediaModel;
import de.hybris.platform.servicelayer.ServicelayerBaseTest;
import de.hybris.platform.servicelayer.search.FlexibleSearchQuery;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import javax.annotation.Resource;

import org.fest.assertions.Assertions;
import org.junit.Before;
import org.junit.Test;

@IntegrationTest
public class DefaultValtaLioServiceIntegrationTest extends ServicelayerBaseTest
{
	@Resource
	private ValtaLioService valtaLioService;
	
	@Resource
	private FlexibleSearchService flexibleSearchService;
	
	@Before
	public void setUp() throws Exception
	{	
		// Runs before each test, so the logo media for this code is created anew every time.
		valtaLioService.createLogo("valtaLioPlatformLogo");
	}

	@Test
	public void shouldReturnProperUrlForLogo() throws Exception
	{
		final String logoUrl = valtaLioService.getHybrisLogoUrl("valtaLioPlatformLogo");
		Assertions.assertThat(logoUrl).isNotNull();
		Assertions.assertThat(logoUrl).isEqualTo(findLogoMedia("valtaLioPlatformLogo").getURL());
	}
	
	private MediaModel findLogoMedia(final String logoCode)
	{
		final FlexibleSearchQuery fQuery = new FlexibleSearchQuery("SELECT {PK} FROM {Media} WHERE {code}=?code");
		fQuery.addQueryParameter("code", logoCode);
		// searchUnique fails when no media or several media share the code, so the assertion also
		// requires exactly one media with this code.
		return flexibleSearchService.searchUnique(fQuery);
	}

}
