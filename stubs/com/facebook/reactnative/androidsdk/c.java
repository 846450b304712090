// Stand-in for react-native-fbsdk-next's (obfuscated) activity-event base class; the Facebook SDK is not rebuilt.
package com.facebook.reactnative.androidsdk;

public class c {
    public c(Object obj) {
    }

    public void b() {
    }
}
