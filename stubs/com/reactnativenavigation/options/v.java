// Stand-in for react-native-navigation's Options (obfuscated com.reactnativenavigation.options.v): the bottom tab's.
package com.reactnativenavigation.options;

public class v {
    public final BottomTab d_3 = new BottomTab();

    public static class BottomTab {
        public final Param a = new Param();
        public final Param d = new Param();
        public final Param g = new Param();
        public final Param j = new Param();
    }

    /** A text option: its value, or the default. */
    public static class Param {
        public String value;

        public String c(String defaultValue) {
            return value != null ? value : defaultValue;
        }
    }
}
