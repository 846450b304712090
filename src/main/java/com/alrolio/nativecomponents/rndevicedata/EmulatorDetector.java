/*
 * Decides whether the app runs on an emulator by matching android.os.Build string properties
 * against fixed prefixes and substrings. The single static method tries the checks in sequence and
 * returns true at the first match, so later checks run only when every earlier one failed. It
 * returns false only when the last check, which needs both brand and device to start with
 * "generic", also fails.
 */
package com.alrolio.nativecomponents.rndevicedata;

import android.os.Build;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class EmulatorDetector {
    // Heuristic checks of build properties typical for emulators.
    static final boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        // The last argument false makes every match case-sensitive, so "Generic" would not match
        // here.
        if (StringsKt.startsWith(fingerprint, "generic", false) || StringsKt.startsWith(fingerprint, "unknown", false)) {
            return true;
        }
        String model = Build.MODEL;
        if (StringsKt.contains(model, "google_sdk", false)) {
            return true;
        }
        // Locale.ROOT keeps lowercasing independent of the device language, so results do not
        // change under locales with special casing rules, such as Turkish dotted i.
        Locale locale = Locale.ROOT;
        // Lowercasing first lets mixed-case models match; for example, "Droid4X-Pro" becomes
        // "droid4x-pro" and contains "droid4x".
        if (StringsKt.contains(model.toLowerCase(locale), "droid4x", false)) {
            return true;
        }
        if (StringsKt.contains(model, "Emulator", false) || StringsKt.contains(model, "Android SDK built for x86", false) || StringsKt.contains(Build.MANUFACTURER, "Genymotion", false)) {
            return true;
        }
        String hardware = Build.HARDWARE;
        if (StringsKt.contains(hardware, "goldfish", false) || StringsKt.contains(hardware, "ranchu", false) || StringsKt.contains(hardware, "vbox86", false)) {
            return true;
        }
        String product = Build.PRODUCT;
        // The plain "sdk" test already matches any product containing "google_sdk", "sdk_google"
        // or "sdk_x86", so those three tests never change the outcome.
        if (StringsKt.contains(product, "sdk", false) || StringsKt.contains(product, "google_sdk", false) || StringsKt.contains(product, "sdk_google", false) || StringsKt.contains(product, "sdk_x86", false) || StringsKt.contains(product, "vbox86p", false) || StringsKt.contains(product, "emulator", false) || StringsKt.contains(product, "simulator", false)) {
            return true;
        }
        // The same lowercased "nox" test runs on board, bootloader, hardware, product and serial,
        // so a match in any one of them returns true.
        if (StringsKt.contains(Build.BOARD.toLowerCase(locale), "nox", false)) {
            return true;
        }
        if (StringsKt.contains(Build.BOOTLOADER.toLowerCase(locale), "nox", false)) {
            return true;
        }
        if (StringsKt.contains(hardware.toLowerCase(locale), "nox", false)) {
            return true;
        }
        if (StringsKt.contains(product.toLowerCase(locale), "nox", false)) {
            return true;
        }
        if (StringsKt.contains(Build.SERIAL.toLowerCase(locale), "nox", false)) {
            return true;
        }
        // Brand and device must both start with "generic"; a device whose brand starts with
        // "generic" but whose device does not falls through to false.
        return StringsKt.startsWith(Build.BRAND, "generic", false) && StringsKt.startsWith(Build.DEVICE, "generic", false);
    }
}
