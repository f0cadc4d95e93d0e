/*
 * Groups a reply's head and body into one object; either stays null until its setter is called.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

public class PaytmQrCodeResponse {

    private BodyResponse body;
    private HeadResponse head;

    public BodyResponse getBody() {
        return body;
    }

    public HeadResponse getHead() {
        return head;
    }

    public void setBody(BodyResponse body) {
        this.body = body;
    }

    public void setHead(HeadResponse head) {
        this.head = head;
    }


}
