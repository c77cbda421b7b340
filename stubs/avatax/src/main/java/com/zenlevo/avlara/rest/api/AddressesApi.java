// Stand-in of the AvaTax REST client for this project: address resolution, answered in process by the
// stand-in service from its postal-code file.
package com.zenlevo.avlara.rest.api;

import com.zenlevo.avlara.rest.ApiClient;
import com.zenlevo.avlara.rest.ApiException;
import com.zenlevo.avlara.rest.model.AddressInfo;
import com.zenlevo.avlara.rest.model.AddressResolutionModel;
import com.zenlevo.avlara.rest.model.AvaTaxMessage;
import com.zenlevo.avlara.rest.model.ValidatedAddressInfo;

import java.util.ArrayList;

public class AddressesApi {
    private final ApiClient apiClient;

    public AddressesApi(final ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Echoes the address and resolves it by its postal code: a known code whose city is the given one (ignoring
     * case) gives one validated address, the given lines with the file's city, region, country and postal code.
     * An unknown code or one of another city gives an error on Address.PostalCode, a missing first line one on
     * Address.Line1, and then no validated address. Text case and coordinates are not used.
     */
    public AddressResolutionModel resolveAddress(final String line1, final String line2, final String line3,
            final String city, final String region, final String postalCode, final String country, final String textCase,
            final Double latitude, final Double longitude, final String client) throws ApiException {
        AvaTaxStandIn.authenticate(apiClient);
        final AddressInfo address = new AddressInfo();
        address.setLine1(line1);
        address.setLine2(line2);
        address.setLine3(line3);
        address.setCity(city);
        address.setRegion(region);
        address.setPostalCode(postalCode);
        address.setCountry(country);
        final AddressResolutionModel answer = new AddressResolutionModel();
        answer.setAddress(address);
        answer.setValidatedAddresses(new ArrayList<>());
        answer.setMessages(new ArrayList<>());
        if (line1 == null || line1.isBlank()) {
            answer.addMessagesItem(error("Address.Line1", "The address has no first line"));
        }
        final String[] known = AvaTaxStandIn.POSTAL_CODES.stream().filter(row -> row[0].equals(postalCode)).findFirst()
                .orElse(null);
        if (known == null || !known[1].equalsIgnoreCase(city)) {
            answer.addMessagesItem(error("Address.PostalCode", "The postal code " + postalCode + " is not one of " + city));
        }
        if (answer.getMessages().isEmpty()) {
            final ValidatedAddressInfo validated = new ValidatedAddressInfo();
            validated.setLine1(line1);
            validated.setLine2(line2);
            validated.setLine3(line3);
            validated.setPostalCode(known[0]);
            validated.setCity(known[1]);
            validated.setRegion(known[2]);
            validated.setCountry(known[3]);
            answer.addValidatedAddressesItem(validated);
        }
        return answer;
    }

    private static AvaTaxMessage error(final String refersTo, final String details) {
        final AvaTaxMessage message = new AvaTaxMessage();
        message.setSeverity("Error");
        message.setRefersTo(refersTo);
        message.setDetails(details);
        return message;
    }
}
