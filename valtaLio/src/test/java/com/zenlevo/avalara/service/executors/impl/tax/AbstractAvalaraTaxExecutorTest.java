/*
 * Unit tests that the base executor's execute yields Optional.empty when no settings are
 * available, whether empty settings are passed in directly or come from the mocked DAO. A minimal
 * subclass stands in for a concrete executor.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avalara.service.executors.impl.AbstractAvalaraTaxExecutor;

import de.hybris.platform.servicelayer.ServicelayerTest;

import java.util.Optional;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

public class AbstractAvalaraTaxExecutorTest extends ServicelayerTest {

	@Mock
	private AvalaraDao avalaraDao;

	/**
	 * Its processAvalaraRequest always returns null, so only the base class's settings handling is
	 * exercised.
	 */
	public class ICTestClass extends AbstractAvalaraTaxExecutor {
		@Override
		protected Object processAvalaraRequest(final Object avlaraPojo, final Optional avalaraSettings) {
			return null;
		}
	}

	@Before
	public void initMocks() {
		MockitoAnnotations.initMocks(this);
		// Empty settings from the DAO are what the one-argument execute test depends on.
		Mockito.when(this.avalaraDao.getAvalaraSettings()).thenReturn(Optional.empty());
	}

	@Test
	public void shouldReturnEmptyWhenNoSettingsIsPassedToExecute() {
		final AbstractAvalaraTaxExecutor testClass = new ICTestClass();
		testClass.setAvalaraDao(this.avalaraDao);
		Assert.assertEquals(testClass.execute(null,Optional.empty()), Optional.empty());
	}

	@Test
	public void shouldReturnEmptyWhenNoSettingsIsReturnedByDao() {
		final AbstractAvalaraTaxExecutor testClass = new ICTestClass();
		testClass.setAvalaraDao(this.avalaraDao);
		// Only a null request is given; with the DAO stubbed to empty settings the result is
		// expected to be empty.
		Assert.assertEquals(testClass.execute(null), Optional.empty());
	}
}
