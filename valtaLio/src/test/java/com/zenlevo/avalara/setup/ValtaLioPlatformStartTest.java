/*
 * Checks the results of starting the platform with the extension: the defaults of the
 * AvalaraSettings type, the logo media that initialisation creates, and the DAO finding settings
 * only after they are saved.
 */
package com.zenlevo.avalara.setup;

import com.zenlevo.avalara.constants.ValtaLioConstants;
import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.ValtaLioService;
import com.zenlevo.avalara.service.dao.AvalaraDao;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;

/**
 * What the started platform holds once it has loaded and initialized the extension.
 */
@IntegrationTest
public class ValtaLioPlatformStartTest extends ServicelayerTest
{
	@Resource
	private ModelService modelService;

	@Resource
	private ValtaLioService valtaLioService;

	@Resource
	private AvalaraDao avalaraDao;

	@Test
	public void shouldDeclareTheSettingsTypeAndCreateTheLogo()
	{
		// A newly created model carries the type's default values without any setter call: tax on,
		// committing off.
		final AvalaraSettingsModel settings = modelService.create(AvalaraSettingsModel.class);
		Assert.assertEquals(Boolean.TRUE, settings.isTaxEnabled());
		Assert.assertEquals(Boolean.FALSE, settings.isCommittingEnabled());
		// A URL here means the logo media already exists from initialisation, because
		// getHybrisLogoUrl returns null when there is no media with that code.
		Assert.assertNotNull(valtaLioService.getHybrisLogoUrl(ValtaLioConstants.PLATFORM_LOGO_CODE));
	}

	@Test
	public void shouldFindSettingsOnceSaved()
	{
		// The test expects that no settings are stored at first; creating the model alone would
		// not make it findable, saving it does.
		Assert.assertFalse(avalaraDao.getAvalaraSettings().isPresent());
		final AvalaraSettingsModel settings = modelService.create(AvalaraSettingsModel.class);
		modelService.save(settings);
		// assertSame checks that the DAO returns the very model instance that was saved, not
		// merely an equal one.
		Assert.assertSame(settings, avalaraDao.getAvalaraSettings().get());
	}
}
