/*
 * Covers the ping converter's three authenticated-flag states: true, false and null. Only true may
 * map to a true result.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avlara.rest.model.PingResultModel;

import de.hybris.bootstrap.annotations.UnitTest;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.BDDMockito;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

@UnitTest
public class PingResultConverterTest {
	
	private PingResultConverter pingResultConverter;
	
	@Before
	public void setUp(){
		MockitoAnnotations.initMocks(this);
		pingResultConverter = new PingResultConverter();
	}
	
	@Test
	public void testPositiveCase() {
		final PingResultModel pingResultModel = Mockito.mock(PingResultModel.class);
		BDDMockito.given(pingResultModel.isAuthenticated()).willReturn(Boolean.TRUE);
		// The Boolean returned by convert is unboxed here, which would throw if the converter ever
		// returned null.
		final boolean result = pingResultConverter.convert(pingResultModel);
		Assert.assertTrue("Authentication true", result); 
	}
	@Test
	public void testNegativeCase() {
		final PingResultModel pingResultModel = Mockito.mock(PingResultModel.class);
		BDDMockito.given(pingResultModel.isAuthenticated()).willReturn(Boolean.FALSE);
		final boolean result = pingResultConverter.convert(pingResultModel);
		Assert.assertFalse("Authentication false", result);
	}

	@Test
	public void testNotTrueCase() {
		final PingResultModel pingResultModel = Mockito.mock(PingResultModel.class);
		// A missing flag must read as not authenticated rather than cause an unboxing error.
		BDDMockito.given(pingResultModel.isAuthenticated()).willReturn(null);
		final boolean result = pingResultConverter.convert(pingResultModel);
		Assert.assertFalse("Authentication false", result);
	}
}
