// Stand-in for react-native-navigation's obfuscated holder class bottomtabs.a (an R8-merged box of one value).
package com.reactnativenavigation.viewcontrollers.bottomtabs;

public final class a {
    public final Object a;

    public a(Object a) {
        this.a = a;
    }
}
