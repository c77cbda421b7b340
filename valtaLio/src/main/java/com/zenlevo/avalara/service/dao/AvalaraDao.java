package com.zenlevo.avalara.service.dao;

import com.zenlevo.avalara.model.AvalaraSettingsModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;

import java.util.Optional;

/**
 * Custom Dao interface holding various queries used to extend standard functionality
 */
public interface AvalaraDao
{
	/**
	 * returns the order model stored for the given order code
	 * @param richOrderCode code of the order to look up
	 * @return - empty if no order with this code is found
	 */
	Optional<AbstractOrderModel> getOrderForCode(String richOrderCode);


	/**
	 * Returns avalara settings.
	 * In case no settings were found, empty optional is returned; otherwise the first one found
	 * @return - optional AvalaraSettingsModel object
	 */
	Optional<AvalaraSettingsModel> getAvalaraSettings();
}
