// Stand-in for @react-native-community/netinfo's React package (the library is not rebuilt: no modules).
package com.reactnativecommunity.netinfo;

public class NetInfoPackage implements com.facebook.react.ReactPackage {
}
