package com.caldalia.au.CommonUtils.ExoplayerUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Target of the picture-in-picture window's actions (PlayerActivity and LivePlayerActivity build
 * their RemoteActions on an explicit broadcast to this receiver). A tap posts ClosePIPEvent; a
 * player that is in picture-in-picture finishes on it. Declared in the manifest, not exported.
 */
public class PipReceivers extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new ClosePIPEvent());
    }
}
