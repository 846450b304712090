/*
 * Starts MainActivity through Robolectric's full setup (create, start, resume), which also creates
 * the application. It then reads the application's React host: its JS main module name and
 * developer-support flag, the packages and view managers of its instance manager, and the native
 * modules and current activity of the live React context. Nothing is asserted; the test only
 * prints.
 */
package com.alrolio;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app (WixApplication, then MainActivity) and prints what its React host started. */
@RunWith(RobolectricTestRunner.class)
public class AppStartExample {
    @Test
    public void startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WixApplication app = (WixApplication) activity.getApplication();
        // The cast holds only if the application's React Native host is an EngineRN. Otherwise it
        // throws ClassCastException before anything is printed.
        EngineRN engine = (EngineRN) app.getReactNativeHost();
        ReactContext context = app.getReactHost().getCurrentReactContext();

        System.out.println("JS main module: " + engine.getJSMainModuleName() + ", developer support: " + engine.getUseDeveloperSupport());
        System.out.println("Packages (" + engine.getReactInstanceManager().getPackages().size() + "):");
        for (ReactPackage reactPackage : engine.getReactInstanceManager().getPackages()) {
            System.out.println("  " + reactPackage.getClass().getName());
        }
        System.out.println("Native modules:");
        for (NativeModule module : context.getNativeModules()) {
            System.out.println("  " + module.getName() + " (" + module.getClass().getName() + ")");
        }
        System.out.println("View managers: " + engine.getReactInstanceManager().getViewManagerNames());
        System.out.println("Current activity: " + context.getCurrentActivity());
    }
}
