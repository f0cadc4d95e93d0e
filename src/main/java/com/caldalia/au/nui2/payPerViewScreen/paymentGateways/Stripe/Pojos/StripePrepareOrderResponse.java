/*
 * Holds the result of preparing a rented order for Stripe payment: the RentOrder, plus the Stripe
 * client secret and session, both as plain strings.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Stripe.Pojos;

import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Paytm.Pojos.RentOrder;

public class StripePrepareOrderResponse {
    private RentOrder rentOrder;
    /**
     * Stays null until it is set, and nothing in this class checks that a secret was received
     * before the getter hands it out.
     */
    private String stripeClientSecret;
    private String stripeClientSession;

    public RentOrder getRentOrder() {
        return this.rentOrder;
    }

    public String getStripeClientSecret() {
        return this.stripeClientSecret;
    }

    public String getStripeClientSession() {
        return this.stripeClientSession;
    }

    public void setRentOrder(RentOrder rentOrder) {
        this.rentOrder = rentOrder;
    }

    public void setStripeClientSecret(String stripeClientSecret) {
        this.stripeClientSecret = stripeClientSecret;
    }

    public void setStripeClientSession(String stripeClientSession) {
        this.stripeClientSession = stripeClientSession;
    }
}
