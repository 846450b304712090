/*
 * Runs CaptureExtension and its SocketCamClient end to end against a CaptureService started in the
 * same process for each test. setUp clears the CaptureExtension singleton and starts the service;
 * tearDown disconnects any client, waits for its pending timeout to clear, then stops the service.
 * Helpers build on each other: builder sets up the extension, connect registers the app key and
 * waits for state 4, openDevices turns on the status property, and pushAndAwait sends server-side
 * requests through the client's poll and waits for its reply. Client threads report results to the
 * listener, which records them, and await polls for them while idling the main looper.
 */
package com.belvomex.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.PopupMenu;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.base6ac8d9125234f0646dcce707.app.R;
import com.belvomex.capture.client.ClientCommand;
import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.client.SocketCamClient;
import com.belvomex.capture.socketcam.engine.ScanEngine;
import com.belvomex.capture.socketcam.view.SocketCamBaseActivity;
import com.belvomex.capture.socketcam.view.SocketCamC820Activity;
import com.belvomex.capture.socketcam.view.SocketCamC860Activity;
import com.belvomex.capture.socketcam.zxing.scanner.ScanResult;
import com.belvomex.capture.troy.DeviceEntry;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.companion.CaptureService;
import com.google.zxing.i;
import com.sun.net.httpserver.HttpServer;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The capture client against the in-process capture service; the service's port is fixed, so all run in one class. */
@RunWith(RobolectricTestRunner.class)
public class CaptureExtensionTest {
    /**
     * Property id used both in the open request's propertyIDs list and in every status push.
     */
    private static final int STATUS = -2147352569;
    /**
     * connect registers this key with the service; tests that skip that step see it refused.
     */
    private static final String APP_KEY = "key-accepted-by-this-test";

    /**
     * Listener callbacks can come from client threads while the test thread reads these lists,
     * hence copy-on-write lists.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<CaptureError> errors = new CopyOnWriteArrayList<>();
    private Application app;
    private CaptureService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The extension is a static singleton, so it is cleared before each test to avoid reusing
        // the previous test's client.
        CaptureExtension.instance = null;
        service = new CaptureService();
        service.start();
    }

    @After
    public void tearDown() throws Exception {
        CaptureExtension extension = CaptureExtension.instance;
        if (extension != null && extension.socketCamClient != null) {
            SocketCamClient client = extension.socketCamClient;
            client.disconnect();
            // tearDown waits until no timeout is scheduled before stopping the service, so the
            // next test's service on the same port sees no timer left from this one.
            await(() -> client.rpcClient.requestGenerator.eventDispatcher.timeoutFuture == null);
        }
        service.stop();
        CaptureExtension.instance = null;
    }

    private CaptureExtension build(int clientHandle) {
        return builder(clientHandle).build();
    }

    private CaptureExtension.CaptureExtensionBuilder builder(int clientHandle) {
        CaptureExtension.CaptureExtensionBuilder builder = new CaptureExtension.CaptureExtensionBuilder();
        builder.context = new WeakReference<>(app);
        builder.clientHandle = clientHandle;
        builder.scope = ExtensionScope.LOCAL;
        // The app id is "android:" plus this package name and must go with APP_KEY for the service
        // to accept the client.
        builder.appInfo = new a(APP_KEY, "android:" + app.getPackageName(), "developer");
        builder.listener = new CaptureExtension.CaptureExtensionListener() {
            @Override
            public void onStatus(ClientCommand clientCommand) {
                states.add(clientCommand.state);
            }

            @Override
            public void onError(CaptureError error) {
                errors.add(error);
            }
        };
        return builder;
    }

    private SocketCamClient connect() throws Exception {
        // The key is accepted before start; state 4 is the last of the 2, 3, 4 sequence a
        // successful open reports.
        service.acceptAppKey(APP_KEY);
        CaptureExtension extension = build(7);
        extension.start();
        await(() -> states.contains(4));
        return extension.socketCamClient;
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Up to 250 rounds of main-looper idling and a 20ms sleep, about five seconds; idling is
        // needed because posted callbacks only run when the test drives the Robolectric looper.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a timeout fails with this message.
        assertTrue("condition not met in time", condition.call());
    }

    /** Pushes a property request for the handle through the client's poll and waits for the client's reply. */
    private JSONObject pushAndAwait(SocketCamClient client, int handle, String method, JSONObject property, String reply)
            throws Exception {
        // The received count is taken before the push, so awaitRequest only matches replies that
        // arrive after it, not earlier ones of the same name.
        int from = service.receivedCount();
        service.push(client.rpcClient.handle, method, new JSONObject().put("handle", handle).put("property", property));
        JSONObject params = service.awaitRequest(reply, from, 5000);
        assertNotNull(reply, params);
        return params;
    }

    private static JSONObject status(int value) throws Exception {
        // A status property is type 2 with an integer value; value 0 turns devices on and 1 turns
        // them off, as the device tests show.
        return new JSONObject().put("id", STATUS).put("type", 2).put("value", value);
    }

    /** Sets the SocketCam status to enabled and waits until the service has opened the expected devices. */
    private SocketCamClient openDevices(int count) throws Exception {
        SocketCamClient client = connect();
        pushAndAwait(client, client.rpcClient.handle, "troysetpropertyrequest", status(0), "troysetpropertyresponse");
        // Device count depends on setup: 1 normally, 2 in the C860 test after a companion package
        // is installed.
        await(() -> client.devicesByHandle.size() == count);
        return client;
    }

    private static int handleOf(SocketCamClient client, int deviceType) {
        for (Object entry : client.devicesByHandle.values()) {
            if (((DeviceEntry) entry).device.type == deviceType) {
                return ((DeviceEntry) entry).handle;
            }
        }
        // Fails the test instead of returning a made-up handle when no device of that type was
        // opened.
        throw new AssertionError("no device of type " + deviceType);
    }

    private Intent screen(Class<?> activity, int handle) {
        // Scanner activities read the device handle from this extra to find their device.
        return new Intent(app, activity).putExtra(SocketCamBaseActivity.EXTRA_DEVICE_HANDLE, handle);
    }

    @Test
    public void startConnectsAndKeepsTheToken() throws Exception {
        SocketCamClient client = connect();
        assertEquals(Arrays.asList(2, 3, 4), states);
        // Start index 0 with timeout 0 just looks up the open request already logged; its
        // capturehandle is the 7 passed to build.
        JSONObject open = service.awaitRequest("troyopenreverseclient", 0, 0);
        assertEquals(7, open.getInt("capturehandle"));
        assertEquals(STATUS, open.getJSONArray("propertyIDs").getInt(0));
        String token = service.clients.get(client.rpcClient.handle).getString("token");
        // The token the service gave this client must also be saved in shared preferences under
        // "Token".
        assertEquals(token, app.getSharedPreferences("CaptureSharedPreferences", 0).getString("Token", null));
    }

    @Test
    public void withoutServiceStatesEndDisconnectedAfterRetries() throws Exception {
        // With no service listening, the extension goes straight from state 2 to 0 once its
        // retries are used up.
        service.stop();
        build(7).start();
        await(() -> states.contains(0));
        assertEquals(Arrays.asList(2, 0), states);
    }

    @Test
    public void buildWithoutContextOnlyReportsTheError() {
        CaptureExtension.CaptureExtensionBuilder builder = builder(7);
        builder.context = null;
        assertNull(builder.build());
        // build returns null when there is no context and reports error -589 through the listener;
        // it throws nothing.
        assertEquals(-589, errors.get(0).code);
    }

    @Test
    public void errorStatusEndsTheOpenDisconnected() throws Exception {
        service.stop();
        // A plain HTTP server takes the fixed port and path and answers 503 with no body (length
        // -1), so the open gets an error status.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), CaptureService.PORT), 0);
        server.createContext(CaptureService.PATH, exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            build(7).start();
            await(() -> states.contains(0));
        } finally {
            // Stopped in finally so the port is free for tearDown and later tests even if await
            // fails.
            server.stop(0);
        }
        assertEquals(Arrays.asList(2, 0), states);
    }

    @Test
    public void openReplyAfterTheContextIsGoneStillConnects() throws Exception {
        service.acceptAppKey(APP_KEY);
        CaptureExtension.CaptureExtensionBuilder builder = builder(7);
        CaptureExtension extension = builder.build();
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on client threads would not fail the test by themselves, so the default
        // handler collects them for the final check.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            // The service answers only once the test lets go of it: the context is collected before the open reply.
            synchronized (service) {
                extension.start();
                builder.context.clear();
            }
            await(() -> states.contains(4));
            // Waits a little after state 4 so any late callback that reads the cleared context has
            // time to throw.
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(Arrays.asList(2, 3, 4), states);
        assertTrue(thrown.toString(), thrown.isEmpty());
    }

    @Test
    public void unregisteredAppKeyIsRefused() throws Exception {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            // No acceptAppKey call here, so the service rejects the key and the failure comes out
            // as an uncaught exception on a client thread.
            build(7).start();
            await(() -> !thrown.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(thrown.get(0) instanceof IllegalArgumentException);
        assertEquals("app key does not match the one registered on the portal", thrown.get(0).getMessage());
        assertEquals(Arrays.asList(2), states);
        // The refusal stops at state 2 and leaves no client registered with the service.
        assertTrue(service.clients.isEmpty());
    }

    @Test
    public void pollHandsRequestsToTheClientAndClosesOnMinus11() throws Exception {
        SocketCamClient client = connect();
        // Sleeping longer than the service's poll wait makes at least one poll time out before the
        // push; the empty error list then shows such timeouts are not reported.
        Thread.sleep(CaptureService.WAIT_MS + 200);
        JSONObject reply = pushAndAwait(client, client.rpcClient.handle, "troygetpropertyrequest", status(0), "troygetpropertyresponse");
        // Before any set, the status property reads back as 1.
        assertEquals(1, reply.getJSONObject("property").getInt("value"));
        assertTrue("wait timeouts are not reported", errors.isEmpty());

        // Ending the session makes the poll return -11, which reports state 0 and error -11 and
        // resets the client's rpc handle to 0.
        service.end(client.rpcClient.handle);
        await(() -> states.contains(0) && !errors.isEmpty());
        assertEquals(-11, errors.get(0).code);
        assertEquals(0, client.rpcClient.handle);
    }

    @Test
    public void socketCamStatusOpensAndClosesDevices() throws Exception {
        SocketCamClient client = openDevices(1);
        int device = handleOf(client, 820);
        assertEquals("SocketCam C820", service.devices.get(device).getString("name"));

        int session = client.rpcClient.handle;
        // Setting status 1 makes the client close its device, so the awaited request is troyclose
        // rather than a set-property reply.
        pushAndAwait(client, session, "troysetpropertyrequest", status(1), "troyclose");
        await(() -> client.devicesByHandle.isEmpty());
        assertTrue(service.devices.isEmpty());

        JSONObject other = new JSONObject().put("id", 5).put("type", 0);
        JSONObject reply = pushAndAwait(client, session, "troygetpropertyrequest", other, "troygetpropertyresponse");
        // Any property id the session does not handle, such as 5, is answered with -15 "Property
        // not supported".
        assertEquals(-15, reply.getJSONObject("error").getInt("code"));
        assertEquals("Property not supported", reply.getJSONObject("error").getString("message"));
    }

    @Test
    public void badStatusValuesAreAnsweredWithErrors() throws Exception {
        SocketCamClient client = connect();
        int session = client.rpcClient.handle;
        JSONObject noValue = new JSONObject().put("id", STATUS).put("type", 0);
        JSONObject reply = pushAndAwait(client, session, "troysetpropertyrequest", noValue, "troysetpropertyresponse");
        // A status set without a value gives -33, an out-of-range value 4 gives -18, and 3 is
        // accepted but read back as 1.
        assertEquals(-33, reply.getJSONObject("error").getInt("code"));
        reply = pushAndAwait(client, session, "troysetpropertyrequest", status(4), "troysetpropertyresponse");
        assertEquals(-18, reply.getJSONObject("error").getInt("code"));
        pushAndAwait(client, session, "troysetpropertyrequest", status(3), "troysetpropertyresponse");
        reply = pushAndAwait(client, session, "troygetpropertyrequest", status(0), "troygetpropertyresponse");
        assertEquals("3 is stored as 1", 1, reply.getJSONObject("property").getInt("value"));
    }

    @Test
    public void triggerStartsTheScannerScreenOfTheDevice() throws Exception {
        SocketCamClient client = openDevices(1);
        int device = handleOf(client, 820);
        // The trigger is sent to the device handle, not the session handle; value 2 opens the
        // device's scanner screen in continuous mode.
        JSONObject trigger = new JSONObject().put("id", ScanEngine.PROPERTY_TRIGGER).put("type", 2).put("value", 2);
        JSONObject reply = pushAndAwait(client, device, "troysetpropertyrequest", trigger, "troysetpropertyresponse");
        assertFalse(reply.has("error"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SocketCamC820Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(device, started.getIntExtra(SocketCamBaseActivity.EXTRA_DEVICE_HANDLE, 0));
        assertTrue(started.getBooleanExtra(SocketCamBaseActivity.EXTRA_CONTINUOUS_SCAN, false));

        JSONObject other = new JSONObject().put("id", 5).put("type", 2).put("value", 1);
        reply = pushAndAwait(client, device, "troysetpropertyrequest", other, "troysetpropertyresponse");
        assertEquals(-15, reply.getJSONObject("error").getInt("code"));

        pushAndAwait(client, device, "troysetpropertyrequest", dataSource(3, 1), "troysetpropertyresponse");
        reply = pushAndAwait(client, device, "troygetpropertyrequest", dataSource(3, 0), "troygetpropertyresponse");
        assertEquals(1, reply.getJSONObject("property").getJSONObject("value").getInt("status"));
        // The data source setting is saved under the device's name as a JSON map from source id to
        // status, here {"3":1}.
        assertEquals("{\"3\":1}", app.getSharedPreferences("DataSourceSharedPreferences", 0).getString("SocketCam C820", null));
    }

    private static JSONObject dataSource(int id, int status) throws Exception {
        // Data source properties are type 7 and carry an object value holding the source id and
        // its status.
        return new JSONObject().put("id", ScanEngine.PROPERTY_DATA_SOURCE).put("type", 7)
                .put("value", new JSONObject().put("id", id).put("status", status));
    }

    @Test
    public void c820ScanIsSentAndMenuOpensPages() throws Exception {
        SocketCamClient client = openDevices(1);
        int device = handleOf(client, 820);
        SocketCamC820Activity activity = Robolectric.buildActivity(SocketCamC820Activity.class, screen(SocketCamC820Activity.class, device)).setup().get();

        int from = service.receivedCount();
        // A decoded result is passed straight to the scanner, so the scan path runs without a
        // camera.
        activity.controller.scanner.handleResult(new ScanResult(new i("123", "QR_CODE")));
        JSONObject event = service.awaitRequest("troynotifyevent", from, 5000);
        assertEquals(device, event.getInt("handle"));
        assertEquals("QR_CODE", event.getJSONObject("event").getJSONObject("value").getString("name"));
        // The scan text "123" is sent as an array of its character codes.
        assertEquals("[49,50,51]", event.getJSONObject("event").getJSONObject("value").getJSONArray("data").toString());
        assertTrue("a single scan closes the screen", activity.isFinishing());

        activity.findViewById(R.id.socketcam_menu_button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener menu = shadowOf(popup).getOnMenuItemClickListener();
        // The popup's listener is called directly for each item: "about" starts a VIEW intent,
        // "upgrade" shows a dialog with the popup message.
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.menu_about));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.menu_upgrade));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.popup_message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void c860ActivationFailsAndResultListenerFollowsStartStop() throws Exception {
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.belvomex.companion";
        companion.versionCode = 3010033;
        shadowOf(app.getPackageManager()).installPackage(companion);
        // The companion package and an empty metaData bundle on this app's package are the setup
        // this test needs before a second device (type 860) is opened.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = new Bundle();
        SocketCamClient client = openDevices(2);
        int device = handleOf(client, 860);
        // Turning on data source 34 before the screen opens is why the decoder's enabled list is
        // exactly [34].
        pushAndAwait(client, device, "troysetpropertyrequest", dataSource(34, 1), "troysetpropertyresponse");

        ActivityController<SocketCamC860Activity> screen = Robolectric.buildActivity(SocketCamC860Activity.class,
                screen(SocketCamC860Activity.class, device)).create().start();
        SocketCamC860Activity activity = screen.get();
        assertEquals(Arrays.asList(34), activity.controller.decoder.enabledSymbologies);
        // On start the result callback is registered in c.a_5; after the failed activation the
        // screen finishes with a toast, and stop removes the callback again.
        assertTrue(activity.controller.decoder.c.a_5.contains(activity.controller.resultCallback));
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.socketcam_activation_failed), ShadowToast.getTextOfLatestToast());
        screen.stop();
        assertTrue(activity.controller.decoder.c.a_5.isEmpty());
    }

    @Test
    public void upgradeBroadcastSetsTheUpgradeTime() throws Exception {
        connect();
        int from = service.receivedCount();
        // The upgrade-time request is a setproperty on handle 7, the capture handle given to
        // build, and not the rpc session handle.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME"));
        ShadowLooper.idleMainLooper();
        JSONObject params = service.awaitRequest("setproperty", from, 5000);
        assertEquals(7, params.getInt("handle"));
        assertTrue(params.getJSONObject("property").getString("value").startsWith("SocketCamLicense=upgrade_time:"));
        // The success is only seen in the log under tag "a", so the test waits for that message.
        await(() -> ShadowLog.getLogsForTag("a").stream().anyMatch(l -> l.msg.equals("Upgrade time set successfully!")));
    }

    @Test
    public void companionStateStopsAndRestartsTheClient() throws Exception {
        connect();
        // Status 0 from the connection-state broadcast stops the client: the service drops it and
        // the extension's client becomes null.
        app.sendBroadcast(new Intent("com.belvomex.capture.android.INTENT_CAPTURE_CONNECTION_STATE").putExtra("EXTRA_STATUS", 0));
        await(() -> states.contains(0));
        // The close reply and the poll's -11 both report 0, in either order.
        assertEquals(Arrays.asList(2, 3, 4, 1, 0), states.subList(0, 5));
        assertTrue(service.clients.isEmpty());
        assertNull(CaptureExtension.instance.socketCamClient);

        // States are cleared, and the received count is taken, so the restart is checked on its
        // own.
        states.clear();
        int from = service.receivedCount();
        app.sendBroadcast(new Intent("com.belvomex.capture.android.INTENT_CAPTURE_CONNECTION_STATE")
                .putExtra("EXTRA_STATUS", 3).putExtra("EXTRA_CLIENT_HANDLE", 8));
        await(() -> states.contains(4));
        // Status 3 with a client handle restarts the client, and the new open request carries that
        // handle, 8, instead of the original 7.
        assertEquals(8, service.awaitRequest("troyopenreverseclient", from, 0).getInt("capturehandle"));
    }
}
