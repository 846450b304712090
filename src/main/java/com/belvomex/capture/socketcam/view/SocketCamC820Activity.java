/*
 * Runs the C820 scan screen through a SocketCamC820Controller, which holds the views, dialogs and
 * scanner. onCreate copies deviceHandle and continuousScan from the base activity into the
 * controller and on into the scanner, starts single or continuous decoding, and routes results to
 * the controller's decodeCallback. The later lifecycle callbacks reach the scanner only through
 * controller.scanner, and each one skips it when null.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.base6ac8d9125234f0646dcce707.app.R;
import com.belvomex.capture.socketcam.client.SocketCamScanner;
import com.belvomex.capture.socketcam.engine.C820Engine;
import com.belvomex.capture.socketcam.zxing.scanner.CaptureManager;

import java.lang.ref.WeakReference;

/**
 * Hosts the C820 camera scanner. onCreate builds the controller and a SocketCamScanner, and the
 * lifecycle methods forward to that manager.
 */
public class SocketCamC820Activity extends SocketCamBaseActivity {
    public SocketCamC820Controller controller;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A weak reference lets the controller reach the activity without keeping it alive after
        // destroy.
        WeakReference<Activity> activityRef = new WeakReference<>(this);
        SocketCamC820Controller newController = new SocketCamC820Controller(activityRef);
        // The decode callback is built around the new controller before the field is set, so it
        // refers to the same controller the activity keeps.
        newController.decodeCallback = new SocketCamC820Controller.DecodeCallback(newController);
        controller = newController;
        // setContentView runs before initViews so the content root passed to it holds the inflated
        // layout.
        setContentView(R.layout.activity_socketcam_c820);
        View view = findViewById(android.R.id.content);
        controller.initViews(view);
        controller.deviceHandle = this.deviceHandle;
        controller.continuousScan = this.continuousScan;
        controller.engine = C820Engine.INSTANCE;
        // Extras are read before the scanner is built and passed along with the intent to
        // initializeFromIntent.
        Bundle extras = controller.activityRef.get().getIntent().getExtras();
        Activity activity = controller.activityRef.get();
        SocketCamScanner captureManager = new SocketCamScanner(activity, controller.scanView);
        // The scanner gets its own copies of handle, scan mode and engine, taken from the
        // controller fields just set.
        captureManager.handle = controller.deviceHandle;
        captureManager.continuousScan = controller.continuousScan;
        captureManager.engine = controller.engine;
        captureManager.initializeFromIntent(activity.getIntent(), extras);
        captureManager.showMissingPermissionDialog = true;
        captureManager.missingPermissionMessage = "";
        // continuousScan chooses decodeContinuous or decodeSingle once, here.
        if (captureManager.continuousScan) {
            captureManager.decodeContinuous();
        } else {
            captureManager.decodeSingle();
        }
        controller.scanner = captureManager;
        // The scanner reports results to controller.decodeCallback through viewHolder.
        captureManager.viewHolder = controller.decodeCallback;
        controller.scanView.setupDecoderForDeviceHandle(controller.deviceHandle);
        // The torch starts off.
        controller.scanView.barcodeView.setTorch(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CaptureManager scanner = controller.scanner;
        // scanner stays null if onCreate did not reach its assignment, so each callback checks it.
        if (scanner != null) {
            scanner.resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        CaptureManager scanner = controller.scanner;
        if (scanner != null) {
            // Pausing cancels the inactivity timer and pauses the camera view; onResume calls
            // scanner.resume to start again.
            scanner.inactivityTimer.cancel();
            scanner.barcodeView.pause();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CaptureManager scanner = controller.scanner;
        if (scanner != null) {
            // destroyed is set before the handler is cleared; removeCallbacksAndMessages(null)
            // drops every pending message and runnable on that handler.
            scanner.destroyed = true;
            scanner.inactivityTimer.cancel();
            scanner.handler.removeCallbacksAndMessages(null);
        }
        Dialog dialog = controller.dialog;
        // Dialogs still showing are dismissed so they do not outlive the activity window.
        if (dialog != null) {
            dialog.dismiss();
        }
        Dialog upgradeDialog = controller.upgradeDialog;
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        CaptureManager scanner = controller.scanner;
        if (scanner != null) {
            // The orientation lock is saved under "SAVED_ORIENTATION_LOCK"; no key is written when
            // scanner is null.
            outState.putInt("SAVED_ORIENTATION_LOCK", scanner.orientationLock);
        }
    }
}
