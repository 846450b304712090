// Stand-in for react-native-performance-logger's (obfuscated) perf logger, handed to its package.
package com.reactnativeperflogger;

public class f {
}
