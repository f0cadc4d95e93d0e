/*
 * Holds one account deletion record read from or written to JSON by Gson, with each field bound to
 * the key named in its SerializedName. Every value, dates and status included, is kept as a raw
 * String. No parsing or checking happens here, and a key missing from the JSON leaves its field
 * null.
 */
package com.caldalia.au.nui2.deleteAccountScreen.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletionAccountPojo {

    /**
     * Expose only matters when Gson is built to exclude fields without it. Every field here
     * carries it, so all nine are serialized and deserialized either way.
     */
    @Expose
    @SerializedName("contact")
    private String contact;

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    /**
     * Compared nowhere in this class; whatever status text the JSON holds is stored unchanged.
     */
    @Expose
    @SerializedName("deleteStatus")
    private String deleteStatus;

    @Expose
    @SerializedName("deletionDate")
    private String deletionDate;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("remark")
    private String remark;

    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("validationCompletionDate")
    private String validationCompletionDate;

    public String getContact() {
        return contact;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getDeletionDate() {
        return deletionDate;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidationCompletionDate() {
        return validationCompletionDate;
    }

    /**
     * Setters store each value as given, with no null, empty or format checks, so callers must
     * supply whatever form the receiving side expects.
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDeletionDate(String deletionDate) {
        this.deletionDate = deletionDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidationCompletionDate(String validationCompletionDate) {
        this.validationCompletionDate = validationCompletionDate;
    }
}
