/*
 * Carries the pricing for one category: the base and listed prices, the currency code and symbol,
 * an iTunes product id and the names of the payment gateways offered. It implements Serializable
 * so that it can travel inside PPVPricingPackage, which is Serializable too.
 */
package com.caldalia.au.nui2.payPerViewScreen.pojos;

import java.io.Serializable;
import java.util.List;

public class CategoryPricing implements Serializable {
    /**
     * Boxed Double, so a price can be null; unboxing a null price in arithmetic or in a comparison
     * throws NullPointerException.
     */
    private Double basePrice;
    private String categoryId;
    private String currencyCode;
    private String currencySymbol;
    private String itunesProductId;
    private Double listedPrice;
    /**
     * Serializing this object succeeds only if the list it holds at runtime is itself
     * serializable, as ArrayList is. Null means no gateway list was set.
     */
    private List<String> paymentGateways;

    public Double getBasePrice() {
        return this.basePrice;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public String getItunesProductId() {
        return this.itunesProductId;
    }

    public Double getListedPrice() {
        return this.listedPrice;
    }

    public List<String> getPaymentGateways() {
        return this.paymentGateways;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setItunesProductId(String itunesProductId) {
        this.itunesProductId = itunesProductId;
    }

    public void setListedPrice(Double listedPrice) {
        this.listedPrice = listedPrice;
    }

    public void setPaymentGateways(List<String> paymentGateways) {
        this.paymentGateways = paymentGateways;
    }
}
