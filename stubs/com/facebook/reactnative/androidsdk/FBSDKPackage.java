// Stand-in for react-native-fbsdk-next's React package (the library is not rebuilt: no modules).
package com.facebook.reactnative.androidsdk;

public class FBSDKPackage implements com.facebook.react.ReactPackage {
}
