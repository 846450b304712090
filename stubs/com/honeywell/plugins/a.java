// Stand-in for the Honeywell SwiftDecoder's obfuscated plugin starter.
package com.honeywell.plugins;

public final class a {
    public static void a(SwiftPlugin plugin) {
        plugin.started = true;
    }
}
