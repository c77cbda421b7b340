/*
 * Creates a REST client configured with a base path and a user name and password, then creates the
 * transaction, address and utility APIs around a given client. Build the client first: every API
 * created from it shares that client's base path and credentials.
 */
package com.zenlevo.avalara.service.factories;

import com.zenlevo.avlara.rest.ApiClient;
import com.zenlevo.avlara.rest.api.AddressesApi;
import com.zenlevo.avlara.rest.api.TransactionsApi;
import com.zenlevo.avlara.rest.api.UtilitiesApi;

/**
 * Builds the REST client from the settings' URL and credentials, and the APIs that use it.
 */
public class AvalaraApiFactory
{
	/**
	 * A new client is built on each call, so different settings yield separate clients and never
	 * share state.
	 */
	public ApiClient createClient(final String basePath, final String userName, final String password)
	{
		final ApiClient client = new ApiClient();
		client.setBasePath(basePath);
		client.setUsername(userName);
		client.setPassword(password);
		return client;
	}

	public TransactionsApi createTransactionApi(final ApiClient client)
	{
		return new TransactionsApi(client);
	}

	public AddressesApi createAddressApi(final ApiClient client)
	{
		return new AddressesApi(client);
	}

	public UtilitiesApi createUtilitiesApi(final ApiClient client)
	{
		return new UtilitiesApi(client);
	}
}
