// Stand-in for react-native-webview's React package (the library is not rebuilt: no modules).
package com.reactnativecommunity.webview;

public class RNCWebViewPackage implements com.facebook.react.ReactPackage {
}
