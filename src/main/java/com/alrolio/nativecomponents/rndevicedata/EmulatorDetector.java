package com.alrolio.nativecomponents.rndevicedata;

import android.os.Build;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class EmulatorDetector {
    // Heuristic checks of build properties typical for emulators.
    static final boolean isEmulator() {
        // Checks run in order and return at the first match, so any single hit marks the device as
        // an emulator.
        String str = Build.FINGERPRINT;
        if (StringsKt.Z(str, "generic") || StringsKt.Z(str, "unknown")) {
            return true;
        }
        String str2 = Build.MODEL;
        if (StringsKt.r(str2, "google_sdk")) {
            return true;
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, so a Turkish locale
        // cannot turn "I" into a dotless "ı".
        Locale locale = Locale.ROOT;
        String lowerCase = str2.toLowerCase(locale);
        if (StringsKt.r(lowerCase, "droid4x")) {
            return true;
        }
        if (StringsKt.r(str2, "Emulator") || StringsKt.r(str2, "Android SDK built for x86") || StringsKt.r(Build.MANUFACTURER, "Genymotion")) {
            return true;
        }
        String str3 = Build.HARDWARE;
        if (StringsKt.r(str3, "goldfish") || StringsKt.r(str3, "ranchu") || StringsKt.r(str3, "vbox86")) {
            return true;
        }
        String str4 = Build.PRODUCT;
        if (StringsKt.r(str4, "sdk") || StringsKt.r(str4, "google_sdk") || StringsKt.r(str4, "sdk_google") || StringsKt.r(str4, "sdk_x86") || StringsKt.r(str4, "vbox86p") || StringsKt.r(str4, "emulator") || StringsKt.r(str4, "simulator")) {
            return true;
        }
        String lowerCase2 = Build.BOARD.toLowerCase(locale);
        if (StringsKt.r(lowerCase2, "nox")) {
            return true;
        }
        String lowerCase3 = Build.BOOTLOADER.toLowerCase(locale);
        if (StringsKt.r(lowerCase3, "nox")) {
            return true;
        }
        // Hardware and product are checked again in lowercase, so mixed-case forms of "nox" also
        // match.
        String lowerCase4 = str3.toLowerCase(locale);
        if (StringsKt.r(lowerCase4, "nox")) {
            return true;
        }
        String lowerCase5 = str4.toLowerCase(locale);
        if (StringsKt.r(lowerCase5, "nox")) {
            return true;
        }
        String lowerCase6 = Build.SERIAL.toLowerCase(locale);
        if (StringsKt.r(lowerCase6, "nox")) {
            return true;
        }
        String str5 = Build.BRAND;
        String str6 = Build.DEVICE;
        // True only when brand and device both match; either one alone is not enough.
        return StringsKt.Z(str5, "generic") && StringsKt.Z(str6, "generic");
    }
}
