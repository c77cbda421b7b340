// Stand-in of the AvaTax REST client for this project: a call that the service refused, with its HTTP status.
package com.zenlevo.avlara.rest;

public class ApiException extends Exception {
    private final int code;

    public ApiException(final int code, final String message) {
        super(message);
        this.code = code;
    }

    /** The HTTP status of the answer, e.g. 401 for unknown credentials or 404 for an unknown transaction. */
    public int getCode() { return code; }
}
