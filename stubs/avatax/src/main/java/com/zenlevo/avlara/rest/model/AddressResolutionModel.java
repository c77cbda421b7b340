// Stand-in of the AvaTax REST client for this project: the answer to an address resolution.
package com.zenlevo.avlara.rest.model;

import java.util.ArrayList;
import java.util.List;

public class AddressResolutionModel {
    private AddressInfo address;
    private List<ValidatedAddressInfo> validatedAddresses;
    private CoordinateInfo coordinates;
    private ResolutionQualityEnum resolutionQuality;
    private List<TaxAuthorityInfo> taxAuthorities;
    private List<AvaTaxMessage> messages;

    /**
     * The enum has no constants in this stub, so resolutionQuality can only ever be null here,
     * whereas the AvaTax model lists the resolution qualities the service reports.
     */
    public enum ResolutionQualityEnum { }

    public AddressResolutionModel address(AddressInfo address) { this.address = address; return this; }
    public AddressInfo getAddress() { return address; }
    public void setAddress(AddressInfo address) { this.address = address; }

    public AddressResolutionModel validatedAddresses(List<ValidatedAddressInfo> validatedAddresses) { this.validatedAddresses = validatedAddresses; return this; }
    public AddressResolutionModel addValidatedAddressesItem(ValidatedAddressInfo validatedAddressesItem) {
        if (this.validatedAddresses == null) { this.validatedAddresses = new ArrayList<>(); }
        this.validatedAddresses.add(validatedAddressesItem);
        return this;
    }
    public List<ValidatedAddressInfo> getValidatedAddresses() { return validatedAddresses; }
    public void setValidatedAddresses(List<ValidatedAddressInfo> validatedAddresses) { this.validatedAddresses = validatedAddresses; }

    public AddressResolutionModel coordinates(CoordinateInfo coordinates) { this.coordinates = coordinates; return this; }
    public CoordinateInfo getCoordinates() { return coordinates; }
    public void setCoordinates(CoordinateInfo coordinates) { this.coordinates = coordinates; }

    public AddressResolutionModel resolutionQuality(ResolutionQualityEnum resolutionQuality) { this.resolutionQuality = resolutionQuality; return this; }
    public ResolutionQualityEnum getResolutionQuality() { return resolutionQuality; }
    public void setResolutionQuality(ResolutionQualityEnum resolutionQuality) { this.resolutionQuality = resolutionQuality; }

    public AddressResolutionModel taxAuthorities(List<TaxAuthorityInfo> taxAuthorities) { this.taxAuthorities = taxAuthorities; return this; }
    public AddressResolutionModel addTaxAuthoritiesItem(TaxAuthorityInfo taxAuthoritiesItem) {
        if (this.taxAuthorities == null) { this.taxAuthorities = new ArrayList<>(); }
        this.taxAuthorities.add(taxAuthoritiesItem);
        return this;
    }
    public List<TaxAuthorityInfo> getTaxAuthorities() { return taxAuthorities; }
    public void setTaxAuthorities(List<TaxAuthorityInfo> taxAuthorities) { this.taxAuthorities = taxAuthorities; }

    public AddressResolutionModel messages(List<AvaTaxMessage> messages) { this.messages = messages; return this; }
    public AddressResolutionModel addMessagesItem(AvaTaxMessage messagesItem) {
        if (this.messages == null) { this.messages = new ArrayList<>(); }
        this.messages.add(messagesItem);
        return this;
    }
    public List<AvaTaxMessage> getMessages() { return messages; }
    public void setMessages(List<AvaTaxMessage> messages) { this.messages = messages; }

    @Override
    public String toString() { return ModelText.of(this); }
}
