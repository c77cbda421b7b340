// Stand-in of the AvaTax REST client for this project: the request that voids a transaction.
package com.zenlevo.avlara.rest.model;

public class VoidTransactionModel {
    private CodeEnum code;

    public enum CodeEnum { DOCVOIDED }

    public CodeEnum getCode() { return code; }
    public void setCode(CodeEnum code) { this.code = code; }
}
