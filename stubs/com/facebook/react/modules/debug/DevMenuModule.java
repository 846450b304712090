// Stand-in for React Native's DevMenuModule (an AAR): records its shows.
package com.facebook.react.modules.debug;

public class DevMenuModule {
    public int shows;

    public static void a(DevMenuModule module) {
        module.shows++;
    }
}
