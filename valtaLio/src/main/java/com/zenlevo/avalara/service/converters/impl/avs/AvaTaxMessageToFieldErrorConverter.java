/*
 * Converts an address-validation message into a field error for the commerce address verification
 * flow. A message whose severity is SUCCESS, in any case, yields null. Any other message has its
 * upper-cased refersTo looked up in an injected map. A mapped field gives an INVALID error on that
 * field, while an unmapped or missing refersTo gives UNKNOWN for both code and field.
 */
package com.zenlevo.avalara.service.converters.impl.avs;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.AvaTaxMessage;

import de.hybris.platform.commerceservices.address.AddressErrorCode;
import de.hybris.platform.commerceservices.address.AddressFieldType;
import de.hybris.platform.commerceservices.address.data.AddressFieldErrorData;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;

public class AvaTaxMessageToFieldErrorConverter
		implements AvalaraConverter<AvaTaxMessage, AddressFieldErrorData<AddressFieldType, AddressErrorCode>>
{
	/**
	 * Lookup keys are upper-cased before use, so entries in this map only match if their keys are
	 * upper case.
	 */
	@Resource(name = "avsReferStringToFieldCodeMap")
	private Map<String, AddressFieldType> avsReferStringToFieldCodeMap;

	@Override
	public AddressFieldErrorData<AddressFieldType, AddressErrorCode> convert(final AvaTaxMessage input)
	{
		// StringUtils.upperCase returns null for a null severity, and null never equals "SUCCESS",
		// so a message without a severity is treated as an error.
		final String severity = StringUtils.upperCase(input.getSeverity());
		if ("SUCCESS".equals(severity))
		{
			// Callers get null rather than an error object for success messages and must handle
			// that.
			return null;
		}
		// Example: refersTo "address.line1" is looked up as "ADDRESS.LINE1". A null refersTo is
		// looked up as null.
		final AddressFieldType specificError = avsReferStringToFieldCodeMap.get(StringUtils.upperCase(input.getRefersTo()));

		final AddressFieldErrorData<AddressFieldType, AddressErrorCode> answer = new AddressFieldErrorData<>();
		// Both the code and the field type come from the same lookup result, so they are always
		// either INVALID with a real field or UNKNOWN with UNKNOWN.
		answer.setErrorCode(specificError == null ? AddressErrorCode.UNKNOWN : AddressErrorCode.INVALID);
		answer.setFieldType(specificError == null ? AddressFieldType.UNKNOWN : specificError);

		return answer;
	}

}
