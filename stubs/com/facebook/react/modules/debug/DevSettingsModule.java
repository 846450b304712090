// Stand-in for React Native's DevSettingsModule (an AAR): records its reloads.
package com.facebook.react.modules.debug;

public class DevSettingsModule {
    public int reloads;

    public static void b(DevSettingsModule module) {
        module.reloads++;
    }
}
