/*
 * Holds the Gson-mapped reply for a mobile number: whether an account already exists for it, the
 * account's full name and the number itself. isNewUser turns the nullable existence flag into a
 * plain boolean.
 */
package com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @Expose
    @SerializedName("isExist")
    public Boolean isExist;

    public OtpResponse() {
    }

    /**
     * The JSON key is the all-lowercase "fullname", so a reply that uses "fullName" would leave
     * this field null.
     */
    @Expose
    @SerializedName("fullname")
    public String fullName;

    @Expose
    @SerializedName("mobileNumber")
    public String mobileNumber;

    public Boolean getExist() {
        return isExist;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Returns true when isExist is null or false, so a missing flag counts as a new user. Only an
     * explicit true returns false.
     */
    public boolean isNewUser(){
        if(isExist == null) {
            return true;
        }else{
            if(isExist) {
                return false;
            }else {
                return true;
            }
        }
    }

    public void setExist(Boolean exist) {
        isExist = exist;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
