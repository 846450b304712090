// Stand-in for react-native-image-rounder's React package (the library is not rebuilt: no modules).
package com.reactlibrary;

public class RNImageRounderPackage implements com.facebook.react.ReactPackage {
}
