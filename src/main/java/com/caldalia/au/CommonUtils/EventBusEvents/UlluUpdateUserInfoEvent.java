package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Posted by the partner subscription screen when the user's details must be reloaded after a purchase.
 */
public class UlluUpdateUserInfoEvent {

    public UlluUpdateUserInfoEvent() {
    }
}
