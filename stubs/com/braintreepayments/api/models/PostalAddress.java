/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): a
 * payer's postal address (empty in the stand-in).
 */
package com.braintreepayments.api.models;

public class PostalAddress {
    private String streetAddress;
    private String locality;
    private String postalCode;
    private String countryCodeAlpha2;

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryCodeAlpha2() {
        return countryCodeAlpha2;
    }
}
