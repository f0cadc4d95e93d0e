/*
 * Stand-in for Razorpay Checkout (see Checkout): builds the checkout options JSON from the order.
 */
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadHelper {
    private final String currency;
    private final int amount;
    private final String orderId;
    private String name;
    private String color;

    public PayloadHelper(String currency, int amount, String orderId) {
        this.currency = currency;
        this.amount = amount;
        this.orderId = orderId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("currency", currency);
            json.put("amount", amount);
            json.put("order_id", orderId);
            if (name != null) {
                json.put("name", name);
            }
            if (color != null) {
                json.put("theme", new JSONObject().put("color", color));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
