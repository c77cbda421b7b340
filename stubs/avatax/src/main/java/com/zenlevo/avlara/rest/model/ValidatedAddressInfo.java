// Stand-in of the AvaTax REST client for this project: an address that the address resolution suggests.
package com.zenlevo.avlara.rest.model;

public class ValidatedAddressInfo extends AddressInfo {
    private String addressType;
    private Double latitude;
    private Double longitude;

    public void setAddressType(String addressType) { this.addressType = addressType; }

    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public void setLongitude(Double longitude) { this.longitude = longitude; }
}
