// Stand-in for react-native-navigation's ViewController (obfuscated ...viewcontroller.l; an AAR): records the calls made here.
package com.reactnativenavigation.viewcontrollers.viewcontroller;

public class l {
    public int destroys;

    /** Destroys the controller. */
    public void F() {
        destroys++;
    }
}
