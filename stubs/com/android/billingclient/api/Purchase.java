// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing): app, product and token.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public final class Purchase {
    private final String packageName;
    private final String productId;
    private final String purchaseToken;

    Purchase(String packageName, String productId, String purchaseToken) {
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * This always holds exactly one id; Play Billing reads the ids from the purchase JSON, which
     * may list several.
     */
    public ArrayList<String> getProducts() {
        return new ArrayList<>(Collections.singletonList(productId));
    }

    public ArrayList<String> getSkus() {
        return getProducts();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
