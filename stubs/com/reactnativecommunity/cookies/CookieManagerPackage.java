// Stand-in for @react-native-cookies/cookies's React package (the library is not rebuilt: no modules).
package com.reactnativecommunity.cookies;

public class CookieManagerPackage implements com.facebook.react.ReactPackage {
}
