// Stand-in for react-native-keychain's React package (the library is not rebuilt: no modules).
package com.oblador.keychain;

public class KeychainPackage implements com.facebook.react.ReactPackage {
}
