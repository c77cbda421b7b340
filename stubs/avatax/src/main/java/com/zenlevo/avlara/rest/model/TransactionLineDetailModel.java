// Stand-in of the AvaTax REST client for this project: one tax of a transaction line.
package com.zenlevo.avlara.rest.model;

public class TransactionLineDetailModel {
    private String taxName;
    private String taxType;
    private Double rate;
    private Double tax;

    public String getTaxName() { return taxName; }
    public void setTaxName(String taxName) { this.taxName = taxName; }

    public String getTaxType() { return taxType; }
    public void setTaxType(String taxType) { this.taxType = taxType; }

    public void setRate(Double rate) { this.rate = rate; }

    public Double getTax() { return tax; }
    public void setTax(Double tax) { this.tax = tax; }

    @Override
    public String toString() { return ModelText.of(this); }
}
