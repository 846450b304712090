// Stand-in for React Native's LogBoxModule (an AAR): records its shows.
package com.facebook.react.devsupport;

public class LogBoxModule {
    public int shows;

    public static void a(LogBoxModule module) {
        module.shows++;
    }
}
