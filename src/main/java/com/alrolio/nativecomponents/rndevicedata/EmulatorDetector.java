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
        if (StringsKt.startsWith(str, "generic", false) || StringsKt.startsWith(str, "unknown", false)) {
            return true;
        }
        String str2 = Build.MODEL;
        if (StringsKt.contains(str2, "google_sdk", false)) {
            return true;
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, so a Turkish locale
        // cannot turn "I" into a dotless "ı".
        Locale locale = Locale.ROOT;
        String lowerCase = str2.toLowerCase(locale);
        if (StringsKt.contains(lowerCase, "droid4x", false)) {
            return true;
        }
        if (StringsKt.contains(str2, "Emulator", false) || StringsKt.contains(str2, "Android SDK built for x86", false) || StringsKt.contains(Build.MANUFACTURER, "Genymotion", false)) {
            return true;
        }
        String str3 = Build.HARDWARE;
        if (StringsKt.contains(str3, "goldfish", false) || StringsKt.contains(str3, "ranchu", false) || StringsKt.contains(str3, "vbox86", false)) {
            return true;
        }
        String str4 = Build.PRODUCT;
        if (StringsKt.contains(str4, "sdk", false) || StringsKt.contains(str4, "google_sdk", false) || StringsKt.contains(str4, "sdk_google", false) || StringsKt.contains(str4, "sdk_x86", false) || StringsKt.contains(str4, "vbox86p", false) || StringsKt.contains(str4, "emulator", false) || StringsKt.contains(str4, "simulator", false)) {
            return true;
        }
        String lowerCase2 = Build.BOARD.toLowerCase(locale);
        if (StringsKt.contains(lowerCase2, "nox", false)) {
            return true;
        }
        String lowerCase3 = Build.BOOTLOADER.toLowerCase(locale);
        if (StringsKt.contains(lowerCase3, "nox", false)) {
            return true;
        }
        // Hardware and product are checked again in lowercase, so mixed-case forms of "nox" also
        // match.
        String lowerCase4 = str3.toLowerCase(locale);
        if (StringsKt.contains(lowerCase4, "nox", false)) {
            return true;
        }
        String lowerCase5 = str4.toLowerCase(locale);
        if (StringsKt.contains(lowerCase5, "nox", false)) {
            return true;
        }
        String lowerCase6 = Build.SERIAL.toLowerCase(locale);
        if (StringsKt.contains(lowerCase6, "nox", false)) {
            return true;
        }
        String str5 = Build.BRAND;
        String str6 = Build.DEVICE;
        // True only when brand and device both match; either one alone is not enough.
        return StringsKt.startsWith(str5, "generic", false) && StringsKt.startsWith(str6, "generic", false);
    }
}
