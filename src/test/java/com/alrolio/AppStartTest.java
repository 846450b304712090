/*
 * Starts MainActivity under Robolectric and checks the React Native host that WixApplication
 * builds: the package list, its fixed positions, and that named native modules are reachable from
 * the current React context. Two tests feed an activity result and a new intent back into the
 * SendSMS and IxraVexManager modules and check what reaches the JS side through callbacks or
 * promises. All host access goes through engine(), cast to EngineRN.
 */
package com.alrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.alrolio.nativecomponents.sendsms.SendSMSModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.shell.MainReactPackage;
import com.ixravex.IxraVexModule;
import com.reactnative.googlecast.GoogleCastPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The host is cast to EngineRN, so any other host type fails the test with ClassCastException.
     */
    private static EngineRN engine() {
        return (EngineRN) ((WixApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
    }

    @Test
    public void appStartsWithEveryListedPackage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EngineRN engine = engine();
        List<ReactPackage> packages = engine.getPackages();

        // The size and the fixed indices 0, 21, 97 and 101 pin the package order, so inserting or
        // removing a package breaks these assertions.
        assertEquals(102, packages.size());
        assertTrue(packages.get(101) instanceof com.dorterel.StripePosPackage);
        assertTrue(packages.get(0) instanceof MainReactPackage);
        assertSame(engine.getSmsPackage(), packages.get(21));
        assertSame(engine.getStripePackage(), packages.get(97));
        // Without Play services installed, the cast package must not appear anywhere in the list.
        assertFalse(packages.stream().anyMatch(p -> p instanceof GoogleCastPackage));
        assertFalse(engine.getUseDeveloperSupport());
        assertEquals("index", engine.getJSMainModuleName());

        // The current React context must already be attached to this activity for modules to be
        // looked up through it.
        ReactContext context = ((WixApplication) activity.getApplication()).getReactHost().getCurrentReactContext();
        assertSame(activity, context.getCurrentActivity());
        // The module name is passed as the assertion message, so a failure says which registration
        // is missing.
        for (String module : new String[] {"UIManager", "ShareUtils", "RNDeviceData", "DynamicFeatureInstaller", "RNMediaPicker",
                "SendSMS", "SMSReceiver", "SharedStorage", "IxraVexManager"}) {
            assertNotNull(module, context.getNativeModule(module));
        }
    }

    @Test
    public void castPackageOnlyWithPlayServices() {
        // Installing a package named like Play services is expected to put GoogleCastPackage at
        // index 101, so that slot holds one package or the other. No activity is built here;
        // getPackages is called directly.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);

        assertTrue(engine().getPackages().get(101) instanceof GoogleCastPackage);
    }

    @Test
    public void resultsReachTheSmsModule() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SendSMSModule module = (SendSMSModule) ((WixApplication) activity.getApplication()).getReactHost()
                .getCurrentReactContext().getNativeModule("SendSMS");
        List<Object> outcome = new ArrayList<>();
        WritableMap options = Arguments.createMap();
        options.putString("body", "hello");
        // Wrapping the callback's argument array in a list lets assertEquals compare the whole
        // invocation.
        module.send(options, args -> outcome.add(List.of(args)));

        // The module is expected to start a composer for result, with the message text under
        // sms_body.
        Intent composer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("hello", composer.getStringExtra("sms_body"));
        // The composer result arrives first, then a permission result for request code 1 covering
        // READ_SMS.
        shadowOf(activity).receiveResult(composer, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.READ_SMS"}, new int[] {0});

        // Exactly one callback with three booleans is expected, though two results were delivered.
        assertEquals(List.of(List.of(true, false, false)), outcome);
    }

    @Test
    public void signInResultAndRedirectReachTheBrowserModule() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        IxraVexModule module = (IxraVexModule) ((WixApplication) activity.getApplication()).getReactHost()
                .getCurrentReactContext().getNativeModule("IxraVexManager");
        List<Object> outcome = new ArrayList<>();
        // openAuth is a Runnable so the same call can be made twice, settled once by an activity
        // result and once by an incoming intent. Resolve records the result map's url and reject
        // records the first argument.
        Runnable openAuth = () -> module.openAuth("https://auth.example/login", "app.example", "/done", Arguments.createMap(),
                new PromiseImpl(args -> outcome.add(((ReadableMap) args[0]).getString("url")), args -> outcome.add(args[0])));
        openAuth.run();

        // The first call is expected to launch an activity for result whose data is the sign-in
        // address passed above.
        Intent authTab = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("https://auth.example/login", authTab.getDataString());
        shadowOf(activity).receiveResult(authTab, Activity.RESULT_OK, new Intent().setData(Uri.parse("https://app.example/done?code=1")));
        // The second call gets no activity result; it is settled by onNewIntent with a VIEW intent
        // at the redirect path.
        openAuth.run();
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/done?code=2")));

        // Both promises resolve with the full redirect including its query, in call order.
        assertEquals(List.of("https://app.example/done?code=1", "https://app.example/done?code=2"), outcome);
    }
}
