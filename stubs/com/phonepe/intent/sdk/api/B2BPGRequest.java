/*
 * Stand-in for the PhonePe Intent SDK (see PhonePe): a payment request built by B2BPGRequestBuilder.
 */
package com.phonepe.intent.sdk.api;

public class B2BPGRequest {
    private final String data;
    private final String checksum;
    private final String url;

    B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getUrl() {
        return url;
    }
}
