/*
 * Stand-in for play-services-cast-framework (kept a plain stand-in here; no cast device exists):
 * the process-wide cast context. Its state is always NO_DEVICES_AVAILABLE; its listeners are kept
 * but never called.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CastContext {

    private static CastContext sharedInstance;

    private final CopyOnWriteArraySet<CastStateListener> castStateListeners = new CopyOnWriteArraySet<>();
    private String receiverApplicationId;

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public void setReceiverApplicationId(String applicationId) {
        this.receiverApplicationId = applicationId;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }
}
