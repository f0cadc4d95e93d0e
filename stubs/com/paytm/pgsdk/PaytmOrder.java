/*
 * Stand-in for the Paytm payment SDK (com.paytm.pgsdk; not served here): an order, either as the
 * legacy PG's parameter map (ORDER_ID, MID, TXN_AMOUNT, CHECKSUMHASH, ...) or as the All-in-One
 * SDK's order id, merchant id, transaction token, amount and callback URL.
 */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {
    private final Map<String, String> params;

    public PaytmOrder(HashMap<String, String> params) {
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
    }

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.params = new HashMap<>();
        params.put("ORDER_ID", orderId);
        params.put("MID", mid);
        params.put("TXN_TOKEN", txnToken);
        params.put("TXN_AMOUNT", amount);
        params.put("CALLBACK_URL", callbackUrl);
    }

    public Map<String, String> getRequestParamMap() {
        return params;
    }
}
