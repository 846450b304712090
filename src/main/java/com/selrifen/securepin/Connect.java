/*
 * Exposes two static entry points that delegate to ContextConnector.connect and
 * ConnectionBuilder.build.
 */
package com.selrifen.securepin;

import android.content.Context;

public class Connect {
    public static void As(Context context) {
        ContextConnector.connect(context);
    }

    public static void Build() {
        ConnectionBuilder.build();
    }

}
