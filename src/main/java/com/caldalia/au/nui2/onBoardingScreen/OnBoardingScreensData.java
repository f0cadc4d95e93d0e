/*
 * Serializable holder for the onboarding choices, theme mode and language id, so they can travel
 * in an Intent extra back to the caller.
 */
package com.caldalia.au.nui2.onBoardingScreen;

import java.io.Serializable;

public class OnBoardingScreensData implements Serializable {
    boolean isLightModeSelect = false;
    String selectedLanguageId = "";



    /**
     * Both fields are set from the arguments, so the field defaults are always overwritten.
     */
    public OnBoardingScreensData(boolean isLightModeSelect, String selectedLanguageId) {
        this.isLightModeSelect = isLightModeSelect;
        this.selectedLanguageId = selectedLanguageId;
    }

    public String getSelectedLanguageId() {
        return selectedLanguageId;
    }

    public boolean isLightModeSelect() {
        return isLightModeSelect;
    }

    public void setLightModeSelect(boolean lightModeSelect) {
        isLightModeSelect = lightModeSelect;
    }

    public void setSelectedLanguageId(String selectedLanguageId) {
        this.selectedLanguageId = selectedLanguageId;
    }
}
