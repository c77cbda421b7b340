/*
 * Cuts a field to at most length characters; null or blank input gives an empty string.
 */
package com.zenlevo.avalara.service.utils;

import org.apache.commons.lang.StringUtils;

public class AvalaraFieldUtils {

	public static String truncateString(String field, int length) {
		return StringUtils.isNotBlank(field) ? StringUtils.substring(field, 0, length) : "";
	}

}
