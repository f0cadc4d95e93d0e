package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Posted when a screen starts its own playback: the player in picture-in-picture mode closes itself.
 */
public class ClosePIPEvent {

    public ClosePIPEvent() {
    }
}
