// Stand-in for react-native-mmkv's React package (the library is not rebuilt: no modules).
package com.mrousavy.mmkv;

public class MmkvPackage implements com.facebook.react.ReactPackage {
}
