package com.caldalia.au.NUI.SubscriptionScreen.pojos;

import java.util.List;

/**
 * A subscription pack on sale. Prices are in the currency of its category; they are boxed and stay
 * null when their keys are absent. age is not part of the server's pack: the subscription screens
 * set it from the viewer's age choice before they pass the pack (as Gson JSON) to a payment
 * screen, which sends it along with the order.
 */
public class SubscriptionPackage {

    private String id;
    private String title;
    private String titlePlatformSlug;
    private String description;
    private Double basePrice;
    private Double listedPrice;
    private Integer durationDays;
    private Category category;
    private boolean applicableForUser;
    private List<String> paymentGatewaysAllowed;
    private String itunesProductId;
    private String featuresListString;
    private List<String> packBenefits;
    private String age;

    public SubscriptionPackage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePlatformSlug() {
        return titlePlatformSlug;
    }

    public void setTitlePlatformSlug(String titlePlatformSlug) {
        this.titlePlatformSlug = titlePlatformSlug;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public Double getListedPrice() {
        return listedPrice;
    }

    public void setListedPrice(Double listedPrice) {
        this.listedPrice = listedPrice;
    }

    public Integer getDurationDays() {
        return durationDays;
    }

    public void setDurationDays(Integer durationDays) {
        this.durationDays = durationDays;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean isApplicableForUser() {
        return applicableForUser;
    }

    public void setApplicableForUser(boolean applicableForUser) {
        this.applicableForUser = applicableForUser;
    }

    public List<String> getPaymentGatewaysAllowed() {
        return paymentGatewaysAllowed;
    }

    public void setPaymentGatewaysAllowed(List<String> paymentGatewaysAllowed) {
        this.paymentGatewaysAllowed = paymentGatewaysAllowed;
    }

    public String getItunesProductId() {
        return itunesProductId;
    }

    public void setItunesProductId(String itunesProductId) {
        this.itunesProductId = itunesProductId;
    }

    public String getFeaturesListString() {
        return featuresListString;
    }

    public void setFeaturesListString(String featuresListString) {
        this.featuresListString = featuresListString;
    }

    public List<String> getPackBenefits() {
        return packBenefits;
    }

    public void setPackBenefits(List<String> packBenefits) {
        this.packBenefits = packBenefits;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * The price category of a pack: its currency code (an ISO 4217 code such as "INR") and the
     * symbol shown before prices.
     */
    public static class Category {

        private String code;
        private String currencySymbol;

        public Category() {
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }
    }
}
