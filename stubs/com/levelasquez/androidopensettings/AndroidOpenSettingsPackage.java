// Stand-in for react-native-android-open-settings's React package (the library is not rebuilt: no modules).
package com.levelasquez.androidopensettings;

public class AndroidOpenSettingsPackage implements com.facebook.react.ReactPackage {
}
