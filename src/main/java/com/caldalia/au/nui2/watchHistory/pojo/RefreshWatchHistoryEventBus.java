/*
 * Has no fields or methods, so only its type can carry meaning.
 */
package com.caldalia.au.nui2.watchHistory.pojo;

public class RefreshWatchHistoryEventBus {
}
