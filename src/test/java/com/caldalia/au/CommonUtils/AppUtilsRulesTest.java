/*
 * Checks AppUtils' input rules with no server or UI. A tier list counts as permitted only when it
 * holds a non-blank entry, and isFree is false for a tier list and true for null. It also checks
 * email, full-name and mobile-number validation against accepted and refused samples.
 */
package com.caldalia.au.CommonUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsRulesTest {

    @Test
    public void titleIsFreeUnlessItNamesATier() {
        assertTrue(AppUtils.hasPermittedTier(Arrays.asList("gold", "silver")));
        assertFalse(AppUtils.isFree(Arrays.asList("gold")));

        assertFalse(AppUtils.hasPermittedTier(Collections.emptyList()));
        assertFalse(AppUtils.hasPermittedTier(null));
        // A list holding only a blank string is treated like an empty list.
        assertFalse(AppUtils.hasPermittedTier(Arrays.asList(" ")));
        assertTrue(AppUtils.isFree(null));
    }

    @Test
    public void formInputsAreChecked() {
        assertTrue(AppUtils.isValidEmail("asha@example.com"));
        assertFalse(AppUtils.isValidEmail("asha@"));

        assertTrue(AppUtils.isValidFullName("Asha Viewer"));
        assertFalse(AppUtils.isValidFullName("A1"));
        assertFalse(AppUtils.isValidFullName("   "));

        assertTrue(AppUtils.isValidMobileNumber("9876543210"));
        // Ten digits starting with 1 are refused while ten starting with 9 pass, and five digits
        // are refused too.
        assertFalse(AppUtils.isValidMobileNumber("1876543210"));
        assertFalse(AppUtils.isValidMobileNumber("98765"));
    }
}
