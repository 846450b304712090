// Stand-in for @react-native-google-signin/google-signin's React package (the library is not rebuilt: no modules).
package com.reactnativegooglesignin;

public class RNGoogleSigninPackage implements com.facebook.react.ReactPackage {
}
