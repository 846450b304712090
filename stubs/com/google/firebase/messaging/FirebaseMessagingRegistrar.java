// Stand-in for Firebase's FirebaseMessagingRegistrar (an AAR; a service): the factory hands back a plain component.
package com.google.firebase.messaging;

import com.google.firebase.components.t;

public class FirebaseMessagingRegistrar {
    public static Object a(t container) {
        return new FirebaseMessagingRegistrar();
    }
}
