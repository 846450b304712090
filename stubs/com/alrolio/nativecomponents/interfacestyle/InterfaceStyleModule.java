// Stand-in for the app's interface-style module: the first commit holds no such class and its one caller only hands
// it a posted event's name and a promise; it answers the promise with the event's name.
package com.alrolio.nativecomponents.interfacestyle;

import com.facebook.react.bridge.Promise;

public class InterfaceStyleModule {
    public static void a(Promise promise, String eventName) {
        promise.resolve(eventName);
    }
}
