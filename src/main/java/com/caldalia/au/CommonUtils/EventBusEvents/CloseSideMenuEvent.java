package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Posted by the side menu (More) when one of its rows was used: MainActivity closes the drawer.
 */
public class CloseSideMenuEvent {

    public CloseSideMenuEvent() {
    }
}
