// Stand-in for react-native-sound's React package (the library is not rebuilt: no modules).
package com.zmxv.RNSound;

public class SoundPackage implements com.facebook.react.ReactPackage {
}
