/*
 * Gson model for a response whose "wallet" object is mapped to a MobiKwikWallet, reachable through
 * the public field or its getter and setter.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobiKwikVerificationPojo {
    @SerializedName("wallet")
    @Expose
    public MobiKwikWallet mobiKwikWallet;

    public MobiKwikWallet getMobiKwikWallet() {
        return mobiKwikWallet;
    }

    public void setMobiKwikWallet(MobiKwikWallet mobiKwikWallet) {
        this.mobiKwikWallet = mobiKwikWallet;
    }
}
