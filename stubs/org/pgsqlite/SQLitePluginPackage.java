// Stand-in for react-native-sqlite-storage's React package (the library is not rebuilt: no modules).
package org.pgsqlite;

public class SQLitePluginPackage implements com.facebook.react.ReactPackage {
}
