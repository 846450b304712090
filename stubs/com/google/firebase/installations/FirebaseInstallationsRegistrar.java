// Stand-in for Firebase's FirebaseInstallationsRegistrar (an AAR; a service): the factory hands back a plain component.
package com.google.firebase.installations;

import com.google.firebase.components.t;

public class FirebaseInstallationsRegistrar {
    public static Object a(t container) {
        return new FirebaseInstallationsRegistrar();
    }
}
