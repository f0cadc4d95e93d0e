/*
 * A plain data holder that Gson reads and writes through its fields, so each field name is the
 * JSON key it maps to. Renaming a field changes the wire format, and JSON already cached under the
 * old key would no longer fill it. The getters and setters only read and write the fields; nothing
 * is checked or derived.
 */
package com.caldalia.au.NUI.CommonPojos;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerSubscription;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.util.List;

/**
 * The signed-in user as the my-details endpoint returns it; the app caches its JSON in the
 * preferences. The same class is the body of a registration request (fullName, email, contact,
 * password, idToken, authServiceProvider, profileImageId): Gson leaves out the fields that are
 * null, so a request carries only what was set.
 */
public class UserInfo {

    /**
     * Every field stays null when its key is missing from the JSON, nested objects and the list
     * included, so readers must check for null.
     */
    private String id;
    private String username;
    private String fullName;
    private String email;
    private String contact;
    private String password;
    private String idToken;
    private String authServiceProvider;
    private String profileImageId;
    private ConsumerSubscription consumerSubscription;
    /**
     * Null, not empty, when the response has no activeSubscriptions key; an empty JSON array gives
     * an empty list.
     */
    private List<ActiveSubscriptionsItem> activeSubscriptions;
    private SubscriptionTiers activeSubscriptionTier;

    /**
     * Leaves every field null, so a request body built from a new instance carries nothing until a
     * setter is called.
     */
    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getAuthServiceProvider() {
        return authServiceProvider;
    }

    public void setAuthServiceProvider(String authServiceProvider) {
        this.authServiceProvider = authServiceProvider;
    }

    public String getProfileImageId() {
        return profileImageId;
    }

    public void setProfileImageId(String profileImageId) {
        this.profileImageId = profileImageId;
    }

    public ConsumerSubscription getConsumerSubscription() {
        return consumerSubscription;
    }

    public void setConsumerSubscription(ConsumerSubscription consumerSubscription) {
        this.consumerSubscription = consumerSubscription;
    }

    public List<ActiveSubscriptionsItem> getActiveSubscriptions() {
        return activeSubscriptions;
    }

    public void setActiveSubscriptions(List<ActiveSubscriptionsItem> activeSubscriptions) {
        // Stores the list as given, without a copy, so later changes to it show through
        // getActiveSubscriptions.
        this.activeSubscriptions = activeSubscriptions;
    }

    public SubscriptionTiers getActiveSubscriptionTier() {
        return activeSubscriptionTier;
    }

    public void setActiveSubscriptionTier(SubscriptionTiers activeSubscriptionTier) {
        this.activeSubscriptionTier = activeSubscriptionTier;
    }
}
