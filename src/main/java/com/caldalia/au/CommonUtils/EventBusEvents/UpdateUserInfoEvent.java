package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Posted (mostly sticky) after sign-in, a purchase or a profile change: MainActivity reloads the user's details.
 */
public class UpdateUserInfoEvent {

    public UpdateUserInfoEvent() {
    }
}
