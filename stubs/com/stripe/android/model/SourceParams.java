/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): the parameters of a payment
 * source; only card sources are made here.
 */
package com.stripe.android.model;

public class SourceParams {
    private final String type;
    private final Card card;

    private SourceParams(String type, Card card) {
        this.type = type;
        this.card = card;
    }

    public static SourceParams createCardParams(Card card) {
        return new SourceParams("card", card);
    }

    public String getType() {
        return type;
    }
}
