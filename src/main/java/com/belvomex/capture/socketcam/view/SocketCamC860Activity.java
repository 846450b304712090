/*
 * Runs the C860 scan screen on the Honeywell barcode library through a SocketCamC860Controller.
 * onCreate reads an activation id from the app's manifest meta-data and activates the decoder. It
 * then enables the symbologies the C860 engine lists for this device handle, sets the overlay, and
 * picks the rear camera. An activation failure calls handleActivationFailure, but setup still
 * carries on. onStart attaches the controller's resultCallback to the decoder plugin, preparing
 * the plugin first when it has no listeners yet, and onStop passes that same callback back to the
 * decoder.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.base6ac8d9125234f0646dcce707.app.R;
import com.honeywell.barcode.ActiveCamera;
import com.honeywell.barcode.DecodeManager;
import com.honeywell.license.ActivationResult;
import com.honeywell.plugins.SwiftPlugin;
import com.belvomex.capture.socketcam.engine.C860Engine;

import decoding.DecoderRegistry;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import scanning.ScanSession;

public class SocketCamC860Activity extends SocketCamBaseActivity {
    public SocketCamC860Controller controller;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The weak reference lets the controller reach the activity without keeping it alive.
        WeakReference<Activity> activityRef = new WeakReference<>(this);
        SocketCamC860Controller newController = new SocketCamC860Controller(activityRef);
        // No result from an earlier run carries over.
        newController.lastResult = null;
        newController.resultCallback = new SocketCamC860Controller.ResultCallback(newController);
        controller = newController;
        setContentView(R.layout.activity_socketcam_c860);
        controller.initViews(findViewById(android.R.id.content));
        int deviceHandle = this.deviceHandle;
        controller.deviceHandle = deviceHandle;
        controller.continuousScan = this.continuousScan;
        try {
            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in;
            // the id comes from the "SWIFT_DECODER_ACTIVATION_ID" entry.
            controller.entitlementId = (String) controller.activityRef.get().getPackageManager()
                    .getApplicationInfo(controller.activityRef.get().getPackageName(), 128).metaData
                    .get("SWIFT_DECODER_ACTIVATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            SentryLogcatAdapter.e("i", "Unable to get entitlementID");
            // A missing package is reported as an activation failure, and onCreate goes on with
            // entitlementId unset.
            controller.handleActivationFailure();
        }
        Context context = controller.activityRef.get();
        // String.valueOf turns a null id into the text "null", so only an empty string takes the
        // blank-id branch.
        String activationId = String.valueOf(controller.entitlementId);
        ActivationResult result;
        if (activationId.length() == 0) {
            result = ActivationResult.FAILED_BLANK_ID;
        } else {
            DecodeManager.e();
            // The int result is mapped through ActivationResult.fromInt, and anything other than
            // SUCCESS is handled below.
            result = ActivationResult.fromInt(DecodeManager.a(context.getApplicationContext()).d(activationId));
        }
        // A bad result only runs the failure handler; the engine and decoder are still set up
        // after it.
        if (result != ActivationResult.SUCCESS) {
            SentryLogcatAdapter.e("i", "Activation failed");
            controller.handleActivationFailure();
        }
        controller.engine = C860Engine.INSTANCE;
        controller.decoder = com.honeywell.barcode.c.b(controller.activityRef.get().getApplicationContext());
        // enable each symbology configured for this device handle
        Iterator iterator = controller.engine.getEnabledSymbologies(deviceHandle).iterator();
        while (iterator.hasNext()) {
            // Each Long symbology is narrowed to int and enabled alone in a one-element array. A
            // failure for one is logged and the loop moves on to the next.
            int[] symbologies = new int[1];
            Long symbology = (Long) iterator.next();
            com.honeywell.barcode.c decoder = controller.decoder;
            symbologies[0] = symbology.intValue();
            try {
                decoder.a(symbologies);
            } catch (Exception e) {
                com.honeywell.misc.a.c(e);
            }
        }
        com.honeywell.barcode.c decoder = controller.decoder;
        // Each setting has its own try, so one failure is logged and the following settings still
        // run.
        try {
            decoder.c.m = false;
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        try {
            decoder.c.l = true;
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        try {
            // -65536 is Color.RED, an opaque red aimer.
            decoder.c.setAimerColor(-65536);
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        try {
            decoder.c.setText("");
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        try {
            // -1 is Color.WHITE for the overlay text.
            decoder.c.setTextColor(-1);
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        // The rear camera is chosen last, after symbologies and overlay are set.
        controller.decoder.d(ActiveCamera.REAR_FACING);
    }

    @Override
    public final void onStart() {
        super.onStart();
        com.honeywell.barcode.c decoder = controller.decoder;
        SocketCamC860Controller.ResultCallback resultCallback = controller.resultCallback;
        SwiftPlugin plugin = decoder.c;
        try {
            // the plugin is only set up when the first listener is added
            if (plugin.getResultListeners().size() == 0) {
                try {
                    // For AR_STOCK plugins, bound correction is set to 1.
                    if (plugin.getPlugInType() == SwiftPlugin.PLUGIN_TYPE.AR_STOCK) {
                        DecodeManager.a(decoder.b).SetBoundCorrection(1);
                    }
                    SwiftPlugin.PLUGIN_TYPE pluginType = plugin.getPlugInType();
                    // The active ScanSession ends with arEnabled true only for AR plugins and
                    // false for any other type; with no active session, both steps do nothing.
                    if (pluginType == SwiftPlugin.PLUGIN_TYPE.AR) {
                        ScanSession session = DecoderRegistry.activeSession;
                        if (session != null) {
                            session.arEnabled = true;
                        }
                    }
                    if (plugin.getPlugInType() != SwiftPlugin.PLUGIN_TYPE.AR) {
                        ScanSession session = DecoderRegistry.activeSession;
                        if (session != null) {
                            session.arEnabled = false;
                        }
                    }
                    com.honeywell.plugins.a.a(plugin);
                } catch (Exception e) {
                    com.honeywell.misc.a.c(e);
                }
            }
            ArrayList listeners = plugin.a_5;
            // The contains check keeps repeated onStart calls from adding the callback twice.
            if (!listeners.contains(resultCallback)) {
                listeners.add(resultCallback);
            }
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Passes back the same resultCallback object that onStart attached.
        controller.decoder.c(controller.resultCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
