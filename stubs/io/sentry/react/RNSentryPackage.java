// Stand-in for @sentry/react-native's React package (the library is not rebuilt: no modules).
package io.sentry.react;

public class RNSentryPackage implements com.facebook.react.ReactPackage {
}
