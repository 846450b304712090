/*
 * Holds the C820 screen's views, device handle, scan mode, engine, capture manager and dialogs as
 * public fields that the screen and its listeners read and set. initViews must run on the inflated
 * layout before the scanner view is used; it finds that view and wires the menu button.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;

import com.base6ac8d9125234f0646dcce707.app.R;
import com.belvomex.capture.socketcam.engine.C820Engine;
import com.belvomex.capture.socketcam.zxing.scanner.CaptureManager;

import java.lang.ref.WeakReference;

/**
 * The views and state of the C820 scanner screen. Its menu button opens the popup menu that
 * UpgradeMenuListener handles.
 */
public final class SocketCamC820Controller {
    /**
     * Held weakly, so the controller does not keep the activity alive, and readers have to allow
     * for null.
     */
    public final WeakReference<Activity> activityRef;
    public DecodeCallback decodeCallback;
    public int deviceHandle;
    public boolean continuousScan;
    public C820Engine engine;
    public ScannerView scanView;
    public CaptureManager scanner;
    public Dialog dialog;
    public Dialog upgradeDialog;

    public SocketCamC820Controller(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    public final void initViews(View root) {
        scanView = root.findViewById(R.id.socketcam_scanner_view);
        root.findViewById(R.id.socketcam_menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                // The popup is anchored to the pressed button and rebuilt from the menu resource
                // on every press.
                PopupMenu popup = new PopupMenu(activityRef.get(), button);
                popup.inflate(R.menu.socketcam_menu);
                popup.setOnMenuItemClickListener(new UpgradeMenuListener(SocketCamC820Controller.this));
                popup.show();
            }
        });
    }

    /**
     * Told by the capture manager after each scan; updates the screen on the UI thread.
     */
    public static final class DecodeCallback {
        /**
         * ScanResultRunnable reaches the controller through this field.
         */
        public final SocketCamC820Controller owner;

        public DecodeCallback(SocketCamC820Controller owner) {
            this.owner = owner;
        }
    }
}
