/*
 * Shared pipeline behind the executors. execute picks the settings: the caller's if present,
 * otherwise the DAO's. doExecute then converts the incoming item with the input converter, passes
 * the request to the subclass's processAvalaraRequest, and converts a non-null response with the
 * output converter. Missing settings, disabled tax, a null response or a null converted document
 * each end in Optional.empty(). Both converters are read through their getters, so a subclass that
 * overrides a getter changes which converter the pipeline uses.
 */
package com.zenlevo.avalara.service.executors.impl;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avalara.service.executors.AvalaraTaxExecutor;
import com.zenlevo.avalara.service.factories.AvalaraApiFactory;
import com.zenlevo.avlara.rest.ApiClient;

import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAvalaraTaxExecutor<AvalaraRequest, AvalaraResponse, I, O> implements
        AvalaraTaxExecutor<I, O> {

    /**
     * Both execute methods read this field directly rather than through getAvalaraDao(), so
     * overriding the getter does not change where settings come from.
     */
    @Resource
    private AvalaraDao avalaraDao;

    private AvalaraConverter<I, AvalaraRequest> inputConverter;

    private AvalaraConverter<AvalaraResponse, O> outputConverter;

    private final static Logger LOG = LoggerFactory.getLogger(AbstractAvalaraTaxExecutor.class);

    @Resource
    private AvalaraApiFactory avalaraApiFactory;

    /**
     * Maps the REST URL, account number and license key to the client's base path, user name and
     * password. With empty settings all three become empty strings, and each call asks the factory
     * for a new client.
     */
    public ApiClient createClientFromSettings(Optional<AvalaraSettingsModel> avalaraSettings) {
        String basePath = avalaraSettings.isPresent() ? avalaraSettings.get().getRestUrl() : "";
        String userName = avalaraSettings.isPresent() ? avalaraSettings.get().getAccountNumber() : "";
        String password = avalaraSettings.isPresent() ? avalaraSettings.get().getLicenseKey() : "";
        return getAvalaraApiFactory().createClient(basePath, userName, password);
    }


    /**
     * Returns null when the item or the input converter is null. The request's toString() is
     * logged only when settings are present and logging is enabled.
     */
    protected AvalaraRequest convertIncomingItem(final I hybrisItem, Optional<AvalaraSettingsModel> avalaraSettings) {
        if (hybrisItem != null && getInputConverter() != null) {
            AvalaraRequest requestObject = getInputConverter().convert(hybrisItem);
            if (avalaraSettings.isPresent() && avalaraSettings.get().isLoggingEnabled()) {
                LOG.info("Sending Avalara Request{} ", requestObject.toString());
            }
            return requestObject;
        }
        return null;
    }

    /**
     * A null response yields null. The output converter is not null-checked here, unlike the input
     * converter in convertIncomingItem, so it has to be set before a non-null response arrives.
     */
    protected O processAvalaraResponse(AvalaraResponse response, Optional<AvalaraSettingsModel> avalaraSettings) {
        if (response != null) {
            if (avalaraSettings.isPresent() && avalaraSettings.get().isLoggingEnabled()) {
                LOG.info("Response received from Avalara {} ", response.toString());
            }
            return getOutputConverter().convert(response);
        }
        return null;
    }

    /**
     * Receives the request straight from convertIncomingItem, so it may be null. Returning null
     * makes doExecute return Optional.empty().
     */
    protected abstract AvalaraResponse processAvalaraRequest(AvalaraRequest avlaraPojo, Optional<AvalaraSettingsModel> avalaraSettings);

    @Override
    public Optional<O> execute(I inputItem) {
        // This overload ignores any caller settings and always loads them from the DAO.
        Optional<AvalaraSettingsModel> avalaraSettings = avalaraDao.getAvalaraSettings();
        if (avalaraSettings.isPresent()) {
            return doExecute(inputItem, avalaraSettings);
        }
        LOG.info("Avlara Settings not created returning empty result to hybris");
        return Optional.empty();
    }

    @Override
    public Optional<O> execute(I inputItem, Optional<AvalaraSettingsModel> settings) {
        // Caller settings win when present. For example, passing Optional.empty() falls back to
        // the DAO, and if that is empty too the result is empty.
        Optional<AvalaraSettingsModel> avalaraSettings =
                settings.isPresent() ? settings : avalaraDao.getAvalaraSettings();
        if (avalaraSettings.isPresent()) {
            return doExecute(inputItem, avalaraSettings);
        }
        LOG.info("Avlara Settings not created returning empty result to hybris");
        return Optional.empty();

    }

    protected Optional<O> doExecute(I inputItem, Optional<AvalaraSettingsModel> settings) {
        // Disabled tax stops here, before any conversion or remote request is made.
        if (settings.isPresent() && !settings.get().isTaxEnabled()) {
            if (settings.get().isLoggingEnabled()) {
                LOG.info("Taxes are disabled in settings no tax requests will be made");
            }
            return Optional.empty();
        }
        AvalaraRequest request = convertIncomingItem(inputItem, settings);
        AvalaraResponse response = processAvalaraRequest(request, settings);
        if (response == null) {
            return Optional.empty();
        }
        // Reached only with a non-null response, so processAvalaraResponse always goes on to the
        // output converter.
        O hybrisDocument = processAvalaraResponse(response, settings);
        return (hybrisDocument != null) ? Optional.of(hybrisDocument) : Optional.empty();
    }

    public AvalaraDao getAvalaraDao() {
        return avalaraDao;
    }

    public void setAvalaraDao(AvalaraDao avalaraDao) {
        this.avalaraDao = avalaraDao;
    }

    public AvalaraConverter<I, AvalaraRequest> getInputConverter() {
        return inputConverter;
    }

    public void setInputConverter(AvalaraConverter<I, AvalaraRequest> inputConverter) {
        this.inputConverter = inputConverter;
    }

    public AvalaraConverter<AvalaraResponse, O> getOutputConverter() {
        return outputConverter;
    }

    public void setOutputConverter(AvalaraConverter<AvalaraResponse, O> outputConverter) {
        this.outputConverter = outputConverter;
    }

    public AvalaraApiFactory getAvalaraApiFactory() {
        return avalaraApiFactory;
    }

    public void setAvalaraApiFactory(AvalaraApiFactory avalaraApiFactory) {
        this.avalaraApiFactory = avalaraApiFactory;
    }
}
