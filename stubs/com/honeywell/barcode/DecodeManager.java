// Stand-in for the Honeywell SwiftDecoder's decode manager (a licensed barcode decoder, a device): activation always fails.
package com.honeywell.barcode;

import android.content.Context;

import com.honeywell.license.ActivationResult;

public final class DecodeManager {
    private static DecodeManager instance;

    public static boolean initialized;
    public String activationId;
    public int boundCorrection;

    public static void e() {
        initialized = true;
    }

    public static synchronized DecodeManager a(Context context) {
        if (instance == null) {
            instance = new DecodeManager();
        }
        return instance;
    }

    /** Activates the decoder with an id: no licence server is reachable, so it always fails. */
    public int d(String activationId) {
        this.activationId = activationId;
        return ActivationResult.FAILED.code;
    }

    public void SetBoundCorrection(int value) {
        boundCorrection = value;
    }
}
