// Stand-in for react-native-encrypted-storage's React package (the library is not rebuilt: no modules).
package com.emeraldsanto.encryptedstorage;

/**
 * Gives no modules, unlike react-native-encrypted-storage's package, which registers its storage
 * module.
 */
public class RNEncryptedStoragePackage implements com.facebook.react.ReactPackage {
}
