package com.zenlevo.avalara.model;

import de.hybris.platform.core.model.ItemModel;

/**
 * Model of the AvalaraSettings type that valtaLio.GeneratedTypeInitializer declares: the service's
 * URL, the account and licence key that sign the requests, the company and VAT id sent with them,
 * and the flags that turn taxes, committing and logging on.
 */
public class AvalaraSettingsModel extends ItemModel
{
	public static final String _TYPECODE = "AvalaraSettings";

	private String restUrl;
	private String accountNumber;
	private String licenseKey;
	private String companyCode;
	private String vatId;
	private Boolean taxEnabled;
	private Boolean committingEnabled;
	private Boolean loggingEnabled;

	public String getRestUrl()
	{
		return restUrl;
	}

	public void setRestUrl(final String restUrl)
	{
		this.restUrl = restUrl;
	}

	public String getAccountNumber()
	{
		return accountNumber;
	}

	public void setAccountNumber(final String accountNumber)
	{
		this.accountNumber = accountNumber;
	}

	public String getLicenseKey()
	{
		return licenseKey;
	}

	public void setLicenseKey(final String licenseKey)
	{
		this.licenseKey = licenseKey;
	}

	public String getCompanyCode()
	{
		return companyCode;
	}

	public void setCompanyCode(final String companyCode)
	{
		this.companyCode = companyCode;
	}

	public String getVatId()
	{
		return vatId;
	}

	public void setVatId(final String vatId)
	{
		this.vatId = vatId;
	}

	public Boolean isTaxEnabled()
	{
		return taxEnabled;
	}

	public void setTaxEnabled(final Boolean taxEnabled)
	{
		this.taxEnabled = taxEnabled;
	}

	public Boolean isCommittingEnabled()
	{
		return committingEnabled;
	}

	public void setCommittingEnabled(final Boolean committingEnabled)
	{
		this.committingEnabled = committingEnabled;
	}

	public Boolean isLoggingEnabled()
	{
		return loggingEnabled;
	}

	public void setLoggingEnabled(final Boolean loggingEnabled)
	{
		this.loggingEnabled = loggingEnabled;
	}
}
