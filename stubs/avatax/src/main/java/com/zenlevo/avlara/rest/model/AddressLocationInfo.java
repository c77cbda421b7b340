// Stand-in of the AvaTax REST client for this project: an address or location sent with a request.
package com.zenlevo.avlara.rest.model;

/**
 * Holds an address or location as ten fields, each settable by a plain setter or by a fluent
 * method that returns the same object so calls can be chained; toString lists only non-null
 * fields.
 */
public class AddressLocationInfo {
    private String locationCode;
    private String line1;
    private String line2;
    private String line3;
    private String city;
    private String region;
    private String country;
    private String postalCode;
    private Double latitude;
    private Double longitude;

    public AddressLocationInfo locationCode(String locationCode) { this.locationCode = locationCode; return this; }
    public String getLocationCode() { return locationCode; }
    public void setLocationCode(String locationCode) { this.locationCode = locationCode; }

    public AddressLocationInfo line1(String line1) { this.line1 = line1; return this; }
    public String getLine1() { return line1; }
    public void setLine1(String line1) { this.line1 = line1; }

    public AddressLocationInfo line2(String line2) { this.line2 = line2; return this; }
    public String getLine2() { return line2; }
    public void setLine2(String line2) { this.line2 = line2; }

    public AddressLocationInfo line3(String line3) { this.line3 = line3; return this; }
    public String getLine3() { return line3; }
    public void setLine3(String line3) { this.line3 = line3; }

    public AddressLocationInfo city(String city) { this.city = city; return this; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public AddressLocationInfo region(String region) { this.region = region; return this; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }

    public AddressLocationInfo country(String country) { this.country = country; return this; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }

    public AddressLocationInfo postalCode(String postalCode) { this.postalCode = postalCode; return this; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }

    public AddressLocationInfo latitude(Double latitude) { this.latitude = latitude; return this; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public AddressLocationInfo longitude(Double longitude) { this.longitude = longitude; return this; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }

    @Override
    public String toString() { return ModelText.of(this); }
}
