// Stand-in for a React Native web browser module's React package (the library is not rebuilt: no modules).
package com.wixreactnativewebbrowser;

public class WixReactNativeWebBrowserPackage implements com.facebook.react.ReactPackage {
}
