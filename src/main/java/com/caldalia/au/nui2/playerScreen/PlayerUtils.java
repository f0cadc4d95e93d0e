/*
 * Converts between numeric video quality size codes and their resolution keys, and works out which
 * quality the player starts with. getSelectedVideoQuality tries an Intent extra first, then the
 * stored preference key, then the default code.
 */
package com.caldalia.au.nui2.playerScreen;

import android.content.Context;
import android.content.Intent;

import com.caldalia.au.CommonUtils.AppUtils;

public class PlayerUtils {
    /**
     * Code 3 is the fallback wherever no code can be found. The field is public and not final, so
     * other code can change it.
     */
    public static int defaultVideoQualitySizeCode = 3;

    public static String getKeyBySizeCode(int i) {
        // Codes 1, 2, 4 and 5 map to x240, x320, x720 and x1080; any other value, including 3,
        // yields x480.
        return i != 1 ? i != 2 ? i != 4 ? i != 5 ? "x480" : "x1080" : "x720" : "x320" : "x240";
    }

    public static int getSelectedVideoQuality(Context context, Intent intent) {
        // -1 marks a missing extra, so an explicit quality of -1 falls through to the preference.
        if (intent != null && intent.getIntExtra("VIDEO_QUALITY", -1) != -1) {
            try {
                return intent.getIntExtra("VIDEO_QUALITY", defaultVideoQualitySizeCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fall back to the quality stored in preferences
        String savedQuality = AppUtils.getPreference("selectedVideoQuality", "", context);
        if (savedQuality != null && !savedQuality.equalsIgnoreCase("")) {
            try {
                return getSizeCodeFromKey(savedQuality);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultVideoQualitySizeCode;
    }

    static int getSizeCodeFromKey(String str) {
        // Matching is case-sensitive: "x720" gives 4, while "X720" or any unknown key gives 3.
        switch (str) {
            case "x240":
                return 1;
            case "x320":
                return 2;
            case "x720":
                return 4;
            case "x1080":
                return 5;
            default:
                return 3;
        }
    }
}
