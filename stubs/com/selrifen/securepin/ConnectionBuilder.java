// Stand-in for the secure-PIN SDK's connection builder (a PIN-entry service, not rebuilt): counts the connections built.
package com.selrifen.securepin;

public final class ConnectionBuilder {
    public static int builds;

    private ConnectionBuilder() {}

    public static void build() {
        builds++;
    }
}
