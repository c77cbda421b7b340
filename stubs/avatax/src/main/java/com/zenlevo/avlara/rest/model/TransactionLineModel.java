// Stand-in of the AvaTax REST client for this project: one line of a transaction answer.
package com.zenlevo.avlara.rest.model;

import java.util.List;

/**
 * This stub has only five fields and no getters for id, lineAmount or tax, unlike the AvaTax line
 * model, which has many more.
 */
public class TransactionLineModel {
    private Long id;
    private String lineNumber;
    private Double lineAmount;
    private Double tax;
    private List<TransactionLineDetailModel> details;

    public void setId(Long id) { this.id = id; }

    public String getLineNumber() { return lineNumber; }
    public void setLineNumber(String lineNumber) { this.lineNumber = lineNumber; }

    public void setLineAmount(Double lineAmount) { this.lineAmount = lineAmount; }

    public void setTax(Double tax) { this.tax = tax; }

    public List<TransactionLineDetailModel> getDetails() { return details; }
    public void setDetails(List<TransactionLineDetailModel> details) { this.details = details; }

    @Override
    public String toString() { return ModelText.of(this); }
}
