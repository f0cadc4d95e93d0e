package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Asks the home screen to reload its rows, slider and continue-watching list for another canvas
 * (a CanvasCode name such as "DEFAULT").
 */
public class UpdateHomeScreenWithCategoryEvent {

    private final String canvasCode;

    public UpdateHomeScreenWithCategoryEvent(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public String getCanvasCode() {
        return canvasCode;
    }
}
