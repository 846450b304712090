/*
 * Drives the app's React Native modules under Robolectric, then checks promise outcomes, started
 * intents, emitted events and files on disk. start() builds MainActivity and captures its current
 * React context, and call() must only run after it. call() finds a public method by name on the
 * named module, invokes it and drains the main looper. Every promise from promise() appends to the
 * shared settled list, so tests read outcomes in call order: a resolved value or a rejection code.
 */
package com.alrolio.nativecomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.alrolio.MainActivity;
import com.alrolio.WixApplication;
import com.alrolio.nativecomponents.dynamicfeatures.DynamicFeatureInstallerModule;
import com.alrolio.nativecomponents.rndevicedata.RNDeviceDataModule;
import com.alrolio.nativecomponents.smsreceiver.SMSReceiverModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.views.image.ReactImageView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeModulesTest {
    /**
     * Resolved values and rejection codes share one list, so tests compare the whole list and
     * clear it before starting a new phase.
     */
    private final List<Object> settled = new ArrayList<>();

    private PromiseImpl promise() {
        // The reject branch expects its first argument to be a map with a code entry and keeps
        // only that code, so message wording never affects a test.
        return new PromiseImpl(args -> settled.add(args[0]), args -> settled.add(((ReadableMap) args[0]).getString("code")));
    }
    private MainActivity activity;
    private ReactContext context;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        context = ((WixApplication) activity.getApplication()).getReactHost().getCurrentReactContext();
    }

    /**
     * Methods are matched on name only, so args must fit whichever public method of that name is
     * found first. A mismatch makes invoke throw IllegalArgumentException.
     */
    private void call(String module, String method, Object... args) throws Exception {
        Object target = context.getNativeModule(module);
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.invoke(target, args);
                // Idling after each call lets work the module posted to the main looper settle its
                // promise before the next call.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A misspelt method name fails the test here instead of doing nothing.
        throw new NoSuchMethodException(method);
    }

    @Test
    public void shareImageSharesAJpegAndDeletesItWhenTheChooserReturns() throws Exception {
        start();
        // The image sits inside a root given id 42, and shareImage gets the root's id, so it is
        // expected to find the image inside the container.
        FrameLayout root = new FrameLayout(activity);
        ReactImageView image = new ReactImageView(activity);
        image.setImageBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        root.setId(42);
        root.addView(image);
        activity.setContentView(root);

        call("ShareUtils", "shareImage", 42, promise());
        // The chooser wraps the share intent, and its stream URI must use the app's own file
        // provider authority.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".shareutils.fileprovider", stream.getAuthority());
        // The provider path is resolved against filesDir to find the written file, which must be a
        // non-empty JPEG.
        File file = new File(activity.getFilesDir(), stream.getPath());
        assertTrue(file.getName().endsWith(".jpg") && file.length() > 0);
        // The provider query is expected to return the display name in column 0 and the size in
        // column 1, both matching the file on disk.
        try (android.database.Cursor shared = activity.getContentResolver().query(stream, null, null, null, null)) {
            shared.moveToFirst();
            assertEquals(file.getName(), shared.getString(0));
            assertEquals(file.length(), shared.getLong(1));
        }

        // Once the chooser returns, the file must be deleted and the promise resolved exactly
        // once, with null.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertFalse(file.exists());
        assertEquals(1, settled.size());
        assertEquals(null, settled.get(0));
    }

    @Test
    public void shareImageClosesTheJpegItWrote() throws Exception {
        start();
        // Here the image view itself carries the id and is the entire content view.
        ReactImageView image = new ReactImageView(activity);
        image.setImageBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        image.setId(45);
        activity.setContentView(image);

        call("ShareUtils", "shareImage", 45, promise());
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        String written = new File(activity.getFilesDir(), stream.getPath()).getCanonicalPath();
        // Lists this process's open file descriptors through /proc/self/fd; none may resolve to
        // the written JPEG, so its stream must be closed by the time shareImage returns.
        for (File open : new File("/proc/self/fd").listFiles()) {
            assertFalse(written.equals(open.getCanonicalPath()));
        }
    }

    @Test
    public void shareImageRejectsViewsWithoutAnImage() throws Exception {
        start();
        FrameLayout root = new FrameLayout(activity);
        // A plain View and an empty ReactImageView give the two rejection cases: a view that is
        // not an image view, and one with no image set.
        View plain = new View(activity);
        plain.setId(43);
        ReactImageView empty = new ReactImageView(activity);
        empty.setId(44);
        root.addView(plain);
        root.addView(empty);
        activity.setContentView(root);

        call("ShareUtils", "shareImage", 43, promise());
        call("ShareUtils", "shareImage", 44, promise());
        // The rejection codes are expected in call order.
        assertEquals(List.of("ShareImageInvalidView", "ShareImageNoImageSource"), settled);
    }

    @Test
    public void deviceDataConstantsComeFromTheDevice() {
        start();
        // Turns on the telephony feature so the network country set below can be read from the
        // telephony manager.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        RNDeviceDataModule module = (RNDeviceDataModule) context.getNativeModule("RNDeviceData");

        // Constants are read twice with different network countries, so getConstants must read the
        // device on each call rather than reuse its first map.
        telephony.setNetworkCountryIso("us");
        Map<String, Object> us = module.getConstants();
        telephony.setNetworkCountryIso("de");
        Map<String, Object> de = module.getConstants();

        assertEquals(activity.getPackageName(), us.get("bundleId"));
        // The lowercase ISO code is expected back upper-cased.
        assertEquals("US", us.get("deviceCountry"));
        // The same device is expected to report the US as non-metric and Germany as metric.
        assertEquals(false, us.get("usesMetricSystem"));
        assertEquals(true, de.get("usesMetricSystem"));
        assertEquals(false, us.get("isEmulator"));
    }

    @Test
    public void smsReceiverStartsAndSendsTheMessageToJs() throws Exception {
        start();
        // The first call runs before Play services is installed and is expected to reject with
        // SMS_RETRIEVER_FAILED; the second, after installing it, resolves true.
        call("SMSReceiver", "startSmsRetriever", promise());
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        call("SMSReceiver", "startSmsRetriever", promise());

        // Grants the retriever's send permission to the app before broadcasting a retrieved
        // message.
        shadowOf(activity.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "code 1234"));
        // Idling delivers the broadcast, and the module is expected to emit SMS_RECEIVED carrying
        // the message text.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("SMS_RETRIEVER_FAILED", true), settled);
        assertTrue(context.getEmittedEvents().contains(new Pair<>(SMSReceiverModule.SMS_RECEIVED, "code 1234")));
    }

    @Test
    public void dynamicFeatureInstallAndItsStates() throws Exception {
        start();
        // Expected outcomes in order: the feature is not installed, the app is not from Play until
        // the installer is set to the Play Store package and then is, and the install request
        // rejects with INSTALL_FAILED.
        call("DynamicFeatureInstaller", "isDynamicFeatureInstalled", "feature_x", promise());
        call("DynamicFeatureInstaller", "isInstalledFromGooglePlay", promise());
        activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), "com.android.vending");
        call("DynamicFeatureInstaller", "isInstalledFromGooglePlay", promise());
        call("DynamicFeatureInstaller", "requestDynamicFeatureInstall", "feature_x", promise());
        assertEquals(List.of(false, false, true, "INSTALL_FAILED"), settled);

        ((SplitInstallManagerFactory.LocalSplitInstallManager) SplitInstallManagerFactory.create(activity))
                .deliverState(SplitInstallSessionState.create(3, 2, 0, 10, 100, List.of("feature_x")));
        // Only the latest emitted event is read; it should report DOWNLOADING and a total of 100
        // bytes for the state just delivered.
        Pair<String, Object> event = context.getEmittedEvents().get(context.getEmittedEvents().size() - 1);
        assertEquals(DynamicFeatureInstallerModule.EVENT_NAME, event.first);
        assertEquals("DOWNLOADING", ((ReadableMap) event.second).getString("status"));
        assertEquals(100.0, ((ReadableMap) event.second).getDouble("totalBytes"), 0);

        ((SplitInstallManagerFactory.LocalSplitInstallManager) SplitInstallManagerFactory.create(activity))
                .deliverState(SplitInstallSessionState.create(5, 8, 0, 0, 100, List.of("feature_x")));
        // Clears earlier outcomes so only the two confirmation results are compared: session 5,
        // whose state was just delivered, resolves false and session 9 rejects with
        // CONFIRMATION_FAILED.
        settled.clear();
        call("DynamicFeatureInstaller", "startDynamicFeatureInstallConfirmation", 5, promise());
        call("DynamicFeatureInstaller", "startDynamicFeatureInstallConfirmation", 9, promise());
        assertEquals(List.of(false, "CONFIRMATION_FAILED"), settled);
    }

    @Test
    public void bundledPosFeatureRegistersIntoTheRunningHost() throws Exception {
        start();
        // The module is read before the feature check so the same instance can be compared after
        // the READY event.
        Object startedWithTheHost = context.getNativeModule("StripePos");
        // The bundled feature is expected to report installed and to emit exactly one READY status
        // event.
        call("DynamicFeatureInstaller", "isDynamicFeatureInstalled", "feature_pos_hardware", promise());
        shadowOf(Looper.getMainLooper()).idle();

        long ready = context.getEmittedEvents().stream().filter(e -> e.second instanceof ReadableMap
                && "READY".equals(((ReadableMap) e.second).getString("status"))).count();
        assertEquals(List.of(true), settled);
        assertEquals(1, ready);
        assertTrue(startedWithTheHost instanceof com.dorterel.StripePosModule);
        // The same instance must still be registered, so adding the feature to the running host
        // must not replace the module.
        assertSame(startedWithTheHost, context.getNativeModule("StripePos"));
    }
}
