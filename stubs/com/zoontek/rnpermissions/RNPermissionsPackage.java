// Stand-in for react-native-permissions's React package (the library is not rebuilt: no modules).
package com.zoontek.rnpermissions;

public class RNPermissionsPackage implements com.facebook.react.ReactPackage {
}
