// Stand-in of the AvaTax REST client for this project: a tax override of a request (read, never set, by this project).
package com.zenlevo.avlara.rest.model;

import org.threeten.bp.LocalDate;

public class TaxOverrideModel {
    private String type;
    private Double taxAmount;
    private LocalDate taxDate;
    private String reason;

    public String getType() { return type; }

    public Double getTaxAmount() { return taxAmount; }

    public LocalDate getTaxDate() { return taxDate; }

    public String getReason() { return reason; }

    @Override
    public String toString() { return ModelText.of(this); }
}
