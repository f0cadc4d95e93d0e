/*
 * Abstract class that declares no fields or methods at all.
 */
package com.caldalia.au.nui2.liveMediaScreen;

public abstract class LiveMediaSupport {
}
