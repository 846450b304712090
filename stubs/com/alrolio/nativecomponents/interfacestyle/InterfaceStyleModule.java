// Stand-in for the app's interface-style module (com.alrolio, not in the first commit; another area's class): the
// posted event answers the promise with the event's name. Delete it when that area writes the module.
package com.alrolio.nativecomponents.interfacestyle;

import com.facebook.react.bridge.Promise;

public class InterfaceStyleModule {
    public static void a(Promise promise, String eventName) {
        promise.resolve(eventName);
    }
}
