// Stand-in of the AvaTax REST client for this project: a message of an answer.
package com.zenlevo.avlara.rest.model;

public class AvaTaxMessage {
    private String severity;
    private String details;
    private String refersTo;

    public String getSeverity() { return severity; }
    public void setSeverity(String severity) { this.severity = severity; }

    public void setDetails(String details) { this.details = details; }

    public String getRefersTo() { return refersTo; }
    public void setRefersTo(String refersTo) { this.refersTo = refersTo; }

    @Override
    public String toString() { return ModelText.of(this); }
}
