/*
 * Stand-in for the Paytm payment SDK (see PaytmPGService): the optional client certificate the legacy
 * PG takes in initialize(); the app passes none.
 */
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
