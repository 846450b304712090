// Stand-in for react-native-performance-logger's React package (the library is not rebuilt: no modules).
package com.reactnativeperflogger;

public class PerfLoggerPackage implements com.facebook.react.ReactPackage {
    public PerfLoggerPackage(f perfLogger) {
    }
}
