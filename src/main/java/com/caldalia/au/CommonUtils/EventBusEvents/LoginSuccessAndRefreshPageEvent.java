package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Posted (sticky) when sign-in finished and the user's details are stored: the login host screen refreshes and closes.
 */
public class LoginSuccessAndRefreshPageEvent {

    public LoginSuccessAndRefreshPageEvent() {
    }
}
