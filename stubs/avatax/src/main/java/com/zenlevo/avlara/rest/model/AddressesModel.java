// Stand-in of the AvaTax REST client for this project: the addresses of a transaction or of one of its lines.
package com.zenlevo.avlara.rest.model;

/**
 * Holds five address slots, each an AddressLocationInfo that may stay null; toString lists only
 * the filled ones.
 */
public class AddressesModel {
    private AddressLocationInfo singleLocation;
    private AddressLocationInfo shipFrom;
    private AddressLocationInfo shipTo;
    private AddressLocationInfo pointOfOrderOrigin;
    private AddressLocationInfo pointOfOrderAcceptance;

    public AddressLocationInfo getSingleLocation() { return singleLocation; }
    public void setSingleLocation(AddressLocationInfo singleLocation) { this.singleLocation = singleLocation; }

    public AddressLocationInfo getShipFrom() { return shipFrom; }
    public void setShipFrom(AddressLocationInfo shipFrom) { this.shipFrom = shipFrom; }

    public AddressLocationInfo getShipTo() { return shipTo; }
    public void setShipTo(AddressLocationInfo shipTo) { this.shipTo = shipTo; }

    public AddressLocationInfo getPointOfOrderOrigin() { return pointOfOrderOrigin; }
    public void setPointOfOrderOrigin(AddressLocationInfo pointOfOrderOrigin) { this.pointOfOrderOrigin = pointOfOrderOrigin; }

    public AddressLocationInfo getPointOfOrderAcceptance() { return pointOfOrderAcceptance; }
    public void setPointOfOrderAcceptance(AddressLocationInfo pointOfOrderAcceptance) { this.pointOfOrderAcceptance = pointOfOrderAcceptance; }

    @Override
    public String toString() { return ModelText.of(this); }
}
