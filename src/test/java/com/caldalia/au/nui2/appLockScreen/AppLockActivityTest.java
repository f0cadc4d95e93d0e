/*
 * Exercises AppLockActivity in the three modes chosen by its KEY_TYPE extra. CREATE stores a
 * four-digit PIN and enables the lock. UNLOCK finishes only on the stored PIN. REMOVE disables the
 * lock only on the stored PIN. Digits are entered by clicking keypad buttons, and the lock state
 * is read back through AppUtils.
 */
package com.caldalia.au.nui2.appLockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockActivityTest {

    /**
     * setup runs create, start and resume, so the keypad is live before the first tap.
     */
    private static AppLockActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppLockActivity.class)
                .putExtra(AppLockActivity.KEY_TYPE, type);
        ActivityController<AppLockActivity> controller = Robolectric.buildActivity(AppLockActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Clicks the buttons in the given order; as the assertions show, the fourth digit is what
     * triggers the check.
     */
    private static void tap(AppLockActivity activity, int... buttons) {
        for (int id : buttons) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void createdPinLocksAndUnlocksTheApp() {
        AppLockActivity create = open(AppLockActivity.CREATE);
        tap(create, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour);
        assertTrue(AppUtils.isAppLockEnabled(create));
        assertEquals("1234", AppUtils.getAppLockPin(create));
        assertTrue(create.isFinishing());

        AppLockActivity unlock = open(AppLockActivity.UNLOCK);
        // A wrong PIN shows a toast, empties the entry field and keeps the screen open.
        tap(unlock, R.id.btnNine, R.id.btnNine, R.id.btnNine, R.id.btnNine);
        assertEquals("Incorrect Pin !!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) unlock.findViewById(R.id.otpView)).getText().toString());
        assertFalse(unlock.isFinishing());

        // 1235 is wrong too, so the screen stays.
        tap(unlock, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFive);
        assertFalse(unlock.isFinishing());
        // Backspace drops the third digit: 1, 2, 3, back, 3, 4 enters 1234, which matches and
        // finishes the screen.
        tap(unlock, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnBackspace, R.id.btnThree, R.id.btnFour);
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void removingTheLockNeedsThePin() {
        // The lock is written straight into preferences so this test starts from an enabled lock
        // with PIN 4321.
        AppUtils.setAppLockEnabled(RuntimeEnvironment.getApplication(), true);
        AppUtils.setAppLockPin(RuntimeEnvironment.getApplication(), "4321");

        AppLockActivity remove = open(AppLockActivity.REMOVE);
        // A wrong PIN in REMOVE mode leaves the lock on.
        tap(remove, R.id.btnOne, R.id.btnOne, R.id.btnOne, R.id.btnOne);
        assertTrue(AppUtils.isAppLockEnabled(remove));

        tap(remove, R.id.btnFour, R.id.btnThree, R.id.btnTwo, R.id.btnOne);
        assertFalse(AppUtils.isAppLockEnabled(remove));
        // Removing the lock also clears the stored PIN to an empty string.
        assertEquals("", AppUtils.getAppLockPin(remove));
    }
}
