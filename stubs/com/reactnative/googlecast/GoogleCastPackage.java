// Stand-in for react-native-google-cast's React package (the library is not rebuilt: no modules).
package com.reactnative.googlecast;

public class GoogleCastPackage implements com.facebook.react.ReactPackage {
}
