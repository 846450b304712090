// Stand-in for react-native-navigation's CollectionUtils (obfuscated com.reactnativenavigation.utils.c): its function types.
package com.reactnativenavigation.utils;

public final class c {
    private c() {
    }

    public interface a {
        void c(Object value);
    }

    public interface c_2<A, B> {
        B c(A value);
    }
}
