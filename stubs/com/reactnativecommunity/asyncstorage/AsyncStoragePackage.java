// Stand-in for @react-native-async-storage/async-storage's React package (the library is not rebuilt: no modules).
package com.reactnativecommunity.asyncstorage;

public class AsyncStoragePackage implements com.facebook.react.ReactPackage {
}
