/*
 * Stand-in for the SabPaisa payment SDK (not served here): checks a card's expiry month and
 * two-digit year against today.
 */
package com.sabpaisa.gateway.android.sdk.utils;

import java.util.Calendar;

public final class ExpiryValidator {
    private ExpiryValidator() {
    }

    /** True for a month 1 to 12 of this month or later, e.g. (8, 27) for August 2027. */
    public static boolean isValidExpiry(int month, int year) {
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int fullYear = 2000 + year;
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return fullYear > thisYear || (fullYear == thisYear && month >= thisMonth);
    }
}
