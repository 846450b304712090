// Stand-in for @react-native-clipboard/clipboard's React package (the library is not rebuilt: no modules).
package com.reactnativecommunity.clipboard;

public class ClipboardPackage implements com.facebook.react.ReactPackage {
}
