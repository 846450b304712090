/*
 * Sends an in-process local broadcast with the upgrade-time action; only receivers registered with
 * LocalBroadcastManager in this process get it, and the intent carries no extras.
 */
package com.belvomex.capture.socketcam.view;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Confirms the upgrade: the client then tells the service the upgrade time, and the service decides
 * about the licence.
 */
public final class UpgradeClickListener implements DialogInterface.OnClickListener {
    public final SocketCamC820Controller host;

    public UpgradeClickListener(SocketCamC820Controller host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LocalBroadcastManager.getInstance(host.activityRef.get())
                .sendBroadcast(new Intent("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME"));
    }
}
