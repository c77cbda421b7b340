/*
 * Checks the tax service connection by pinging its utilities endpoint with a client built from the
 * current settings. The ping result is then converted to a Boolean through the injected
 * pingResultConverter. The request object passed in plays no part.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.constants.ValtaLioConstants;
import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.executors.impl.AbstractAvalaraTaxExecutor;
import com.zenlevo.avlara.rest.ApiException;
import com.zenlevo.avlara.rest.api.UtilitiesApi;
import com.zenlevo.avlara.rest.model.PingResultModel;

import java.util.Optional;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class PingExecutor extends AbstractAvalaraTaxExecutor<Object, PingResultModel, Object, Boolean>
{

	private static final Logger LOG = Logger.getLogger(PingExecutor.class);

	@Resource
	private AvalaraConverter pingResultConverter;

	/**
	 * Logs any ApiException from the ping and returns null, so the caller gets no result rather
	 * than an exception.
	 */
	private PingResultModel doProcessAvalaraRequest(final UtilitiesApi utilitiesApi)
	{
		try
		{
			return utilitiesApi.ping(ValtaLioConstants.ARVATO_AVALARA_CLIENT);
		}
		catch (final ApiException e)
		{
			LOG.error("Error getting ping response: {} ", e);
		}
		return null;
	}


	/**
	 * avlaraPojo is ignored; only the settings shape the call.
	 */
	@Override
	protected PingResultModel processAvalaraRequest(final Object avlaraPojo,
			final Optional<AvalaraSettingsModel> avalaraSettings)
	{
		final UtilitiesApi utilitiesApi = getAvalaraApiFactory()
				.createUtilitiesApi(createClientFromSettings(avalaraSettings));
		return doProcessAvalaraRequest(utilitiesApi);
	}

	@Override
	public AvalaraConverter<PingResultModel, Boolean> getOutputConverter()
	{
		return pingResultConverter;
	}

	/**
	 * Lets the converter be set outside annotation injection.
	 */
	public void setPingResultConverter(final AvalaraConverter pingResultConverter)
	{
		this.pingResultConverter = pingResultConverter;
	}


}
