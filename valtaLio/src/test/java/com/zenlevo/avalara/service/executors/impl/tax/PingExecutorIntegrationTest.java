/*
 * Pings the sandbox tax service through PingExecutor twice, each time with settings served by a
 * mocked DAO. The first run expects true. The second sets both the account number and the license
 * key to anything and expects false. Both runs expect a present Optional, so credentials that do
 * not authenticate give false rather than an empty result.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.dao.AvalaraDao;

import de.hybris.platform.servicelayer.ServicelayerTest;

import java.util.Optional;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class PingExecutorIntegrationTest extends ServicelayerTest
{

	@Resource
	private PingExecutor pingExecutor;

	@Mock
	private AvalaraDao avalaraDao;

	@Before
	public void initMocks()
	{
		MockitoAnnotations.initMocks(this);
	}

	@Test
	public void shouldGetPingResponse()
	{
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		Mockito.doReturn("YOUR_ACCOUNT_NUMBER").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("YOUR_LICENSE_KEY").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();
		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(avalaraDao).getAvalaraSettings();

		pingExecutor.setAvalaraDao(avalaraDao);
		// The empty string is only the request object, which PingExecutor ignores.
		final Optional<Boolean> result = pingExecutor.execute("");
		Assert.assertEquals(result.isPresent(), true);
		Assert.assertEquals(result.get(), true);
	}

	@Test
	public void shouldNotGetPingResponse()
	{
		final AvalaraSettingsModel avalaraSettings = Mockito.mock(AvalaraSettingsModel.class);
		// The sandbox URL is the same as in the first test, so only the account number and license
		// key differ.
		Mockito.doReturn("anything").when(avalaraSettings).getAccountNumber();
		Mockito.doReturn("anything").when(avalaraSettings).getLicenseKey();
		Mockito.doReturn("https://sandbox-rest.avatax.com/").when(avalaraSettings).getRestUrl();
		Mockito.doReturn(Boolean.TRUE).when(avalaraSettings).isTaxEnabled();
		final Optional<AvalaraSettingsModel> avalaraOptional = Optional.of(avalaraSettings);
		Mockito.doReturn(avalaraOptional).when(avalaraDao).getAvalaraSettings();

		pingExecutor.setAvalaraDao(avalaraDao);
		final Optional<Boolean> result = pingExecutor.execute("");
		Assert.assertEquals(result.isPresent(), true);
		Assert.assertEquals(result.get(), false);
	}

}
