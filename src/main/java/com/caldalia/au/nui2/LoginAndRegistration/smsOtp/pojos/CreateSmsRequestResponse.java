package com.caldalia.au.nui2.LoginAndRegistration.smsOtp.pojos;

/**
 * Answer to an SMS sign-in request: the text the user's phone must send (message) and the number
 * to send it to (senderContact). The verify call then posts back the user's contact and the
 * request's secret.
 */
public class CreateSmsRequestResponse {

    private String message;
    private String senderContact;
    private String contact;
    private String secret;

    public CreateSmsRequestResponse() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderContact() {
        return senderContact;
    }

    public void setSenderContact(String senderContact) {
        this.senderContact = senderContact;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
