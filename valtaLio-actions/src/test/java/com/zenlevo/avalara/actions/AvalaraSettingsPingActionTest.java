/*
 * Builds the ping action the way the back office would, fills its injected fields from the
 * platform's Spring context, and runs it twice on one unsaved settings model. The first run uses
 * the account number and licence key from the test data; the second uses a changed key. The same
 * action instance serves both runs, so its injected collaborators are shared between them.
 */
package com.zenlevo.avalara.actions;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.core.Registry;
import de.hybris.platform.servicelayer.ServicelayerTest;
import de.hybris.platform.servicelayer.model.ModelService;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;

/**
 * Performs the back-office ping action as the back office does: created, injected from the
 * platform's context and run on the settings that the user selected.
 */
@IntegrationTest
public class AvalaraSettingsPingActionTest extends ServicelayerTest
{
	@Resource
	private ModelService modelService;

	@Test
	public void shouldReportSuccessOnlyForAcceptedCredentials()
	{
		final AvalaraSettingsModel settings = modelService.create(AvalaraSettingsModel.class);
		settings.setAccountNumber("<account-number>");
		settings.setLicenseKey("<license-key>");
		final AvalaraSettingsPingAction action = new AvalaraSettingsPingAction();
		// Autowiring the bean created with new fills its annotated fields from the platform
		// context; without this step the action's collaborators would stay null.
		Registry.getApplicationContext().getAutowireCapableBeanFactory().autowireBean(action);

		Assert.assertEquals(ActionResult.SUCCESS, action.perform(new ActionContext<>(settings)).getResultCode());

		// Only the licence key changes on the same model, and a new context is built, so the error
		// result can come only from the credentials the action reads.
		settings.setLicenseKey("wrong-key");
		final ActionResult failed = action.perform(new ActionContext<>(settings));
		Assert.assertEquals(ActionResult.ERROR, failed.getResultCode());
		Assert.assertEquals("Ping error", failed.getResultMessage());
	}
}
