// Stand-in for Sentry NDK's NativeScope (native code): plain Java methods that record the calls instead of JNI.
package io.sentry.ndk;

import java.util.ArrayList;
import java.util.List;

public final class NativeScope {
    public static final List<String> calls = new ArrayList<>();

    private NativeScope() {
    }

    public static void nativeAddBreadcrumb(String level, String message, String category, String type,
            String timestamp, String data) {
        // The timestamp argument is left out of the recorded line.
        calls.add("breadcrumb " + level + " " + message + " " + category + " " + type + " " + data);
    }

    public static void nativeRemoveTag(String key) {
        calls.add("removeTag " + key);
    }

    public static void nativeRemoveUser() {
        calls.add("removeUser");
    }

    public static void nativeSetUser(String id, String email, String ipAddress, String username) {
        calls.add("setUser " + id + " " + email + " " + ipAddress + " " + username);
    }
}
