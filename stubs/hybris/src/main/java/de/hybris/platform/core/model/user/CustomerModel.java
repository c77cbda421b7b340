package de.hybris.platform.core.model.user;

import de.hybris.platform.core.model.ItemModel;

/**
 * Stand-in of the platform's Customer model for this project: the attributes that the project uses.
 */
public class CustomerModel extends ItemModel
{
	public static final String _TYPECODE = "Customer";

	private String uid;
	private String contactEmail;

	public String getUid()
	{
		return uid;
	}

	public void setUid(final String uid)
	{
		this.uid = uid;
	}

	public String getContactEmail()
	{
		return contactEmail;
	}

	public void setContactEmail(final String contactEmail)
	{
		this.contactEmail = contactEmail;
	}
}
