/*
 * Declares five kinds of legal and contact content as enum constants.
 */
package com.caldalia.au.nui2.LegalScreen.Domains;

public enum LegalTypesEnum {
    ABOUT,
    TERMS_CONDITIONS,
    REFUND_POLICY,
    PRIVACY_POLICY,
    CONTACT_INFORMATION
}
