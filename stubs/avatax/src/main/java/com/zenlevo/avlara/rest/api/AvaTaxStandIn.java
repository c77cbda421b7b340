// Stand-in of the AvaTax service for this project: what the API classes share, i.e. the accounts it
// accepts and its data files (resources under avatax-stub/).
package com.zenlevo.avlara.rest.api;

import com.zenlevo.avlara.rest.ApiClient;
import com.zenlevo.avlara.rest.ApiException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

final class AvaTaxStandIn {
    /** Account number = licence key. */
    private static final Properties ACCOUNTS = new Properties();
    /** COUNTRY-REGION, tax name, tax type, rate in percent. */
    static final List<String[]> RATES = rows("rates.txt");
    /** Postal code, city, region, country. */
    static final List<String[]> POSTAL_CODES = rows("postalcodes.txt");

    static {
        try (InputStream in = open("accounts.properties")) {
            ACCOUNTS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private AvaTaxStandIn() {
    }

    static boolean isAccepted(final ApiClient client) {
        return client.getUsername() != null && client.getPassword() != null
                && client.getPassword().equals(ACCOUNTS.getProperty(client.getUsername()));
    }

    static void authenticate(final ApiClient client) throws ApiException {
        if (!isAccepted(client)) {
            throw new ApiException(401, "The account " + client.getUsername() + " and its licence key are not accepted");
        }
    }

    private static InputStream open(final String file) {
        return AvaTaxStandIn.class.getResourceAsStream("/avatax-stub/" + file);
    }

    /** The lines of a data file split at ';', without blank lines and '#' comments. */
    private static List<String[]> rows(final String file) {
        final List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(file), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.trim().split("\\s*;\\s*"));
                }
            }
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }
}
