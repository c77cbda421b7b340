package de.hybris.platform.commerceservices.address.data;

/**
 * Stand-in of the platform's address field error for this project.
 *
 * @param <F> the field type
 * @param <E> the error code type
 */
public class AddressFieldErrorData<F, E>
{
	private F fieldType;
	private E errorCode;

	public F getFieldType()
	{
		return fieldType;
	}

	public void setFieldType(final F fieldType)
	{
		this.fieldType = fieldType;
	}

	public E getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(final E errorCode)
	{
		this.errorCode = errorCode;
	}
}
