// Stand-in for react-native-navigation's ViewController (obfuscated ...viewcontroller.l; an AAR): records the calls made here.
package com.reactnativenavigation.viewcontrollers.viewcontroller;

public class l {
    public int destroys;
    public final java.util.List<String> calls = new java.util.ArrayList<>();
    public final String h = "controller";
    public final com.reactnativenavigation.options.v options = new com.reactnativenavigation.options.v();

    /** The resolved options. */
    public com.reactnativenavigation.options.v I() {
        return options;
    }

    /** Attaches the view. */
    public void E() {
        calls.add("E");
    }

    /** Destroys the view. */
    public void l() {
        calls.add("l");
    }

    /** Merges the options. */
    public void L(com.reactnativenavigation.options.v options) {
        calls.add("L");
    }

    /** Destroys the controller. */
    public void F() {
        destroys++;
    }
}
