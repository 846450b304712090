// Stand-in for the secure-PIN SDK's context connector (a PIN-entry service, not rebuilt): keeps the context it is given.
package com.selrifen.securepin;

import android.content.Context;

public final class ContextConnector {
    public static Context context;

    private ContextConnector() {}

    public static void connect(Context context) {
        ContextConnector.context = context;
    }
}
