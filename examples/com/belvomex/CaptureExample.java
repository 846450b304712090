package com.belvomex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.a;
import com.belvomex.capture.client.ClientCommand;
import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.client.SocketCamClient;
import com.belvomex.capture.socketcam.engine.ScanEngine;
import com.belvomex.capture.socketcam.view.SocketCamC820Activity;
import com.belvomex.capture.troy.DeviceEntry;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.socketcam.zxing.scanner.ScanResult;
import com.belvomex.companion.CaptureService;
import com.google.zxing.i;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The capture SDK as a host uses it, against the capture service stand-in started in-process: the
 * service refuses the app key and the companion stops the client; the example then tells the
 * service to accept the key and the companion restarts the client, which connects; the service
 * enables SocketCam, triggers the scanner and receives a scan, and the companion stops the client.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureExample {
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<Throwable> thrown = new CopyOnWriteArrayList<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CaptureService service = new CaptureService();
        service.start();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            CaptureExtension.CaptureExtensionBuilder builder = new CaptureExtension.CaptureExtensionBuilder();
            builder.context = new WeakReference<>(app);
            builder.clientHandle = 7;
            builder.scope = ExtensionScope.LOCAL;
            builder.appInfo = new a("example-app-key", "android:" + app.getPackageName(), "example-developer");
            builder.listener = new CaptureExtension.CaptureExtensionListener() {
                @Override
                public void onStatus(ClientCommand command) {
                    states.add(command.state);
                }

                @Override
                public void onError(CaptureError error) {
                    System.out.println("listener error: " + error);
                }
            };
            CaptureExtension extension = builder.build();

            extension.start();
            await(() -> !thrown.isEmpty());
            System.out.println("unregistered app key: states " + states + ", refused: " + thrown.get(0).getMessage());

            app.sendBroadcast(connectionState(0));
            await(() -> states.contains(0));
            System.out.println("companion stopped the client: states " + states);

            service.acceptAppKey("example-app-key");
            states.clear();
            app.sendBroadcast(connectionState(3).putExtra("EXTRA_CLIENT_HANDLE", 7));
            await(() -> states.contains(4));
            SocketCamClient client = extension.socketCamClient;
            int session = client.rpcClient.handle;
            System.out.println("companion restarted it with the key accepted: states " + states
                    + ", session handle " + session + ", token " + app.getSharedPreferences("CaptureSharedPreferences", 0).getString("Token", null));

            int from = service.receivedCount();
            JSONObject enable = new JSONObject().put("id", -2147352569).put("type", 2).put("value", 0);
            service.push(session, "troysetpropertyrequest", new JSONObject().put("handle", session).put("property", enable));
            await(() -> client.devicesByHandle.size() == 1);
            System.out.println("SocketCam enabled: opened " + service.awaitRequest("troyopendevice", from, 5000));
            int device = ((DeviceEntry) client.devicesByHandle.values().iterator().next()).handle;

            JSONObject trigger = new JSONObject().put("id", ScanEngine.PROPERTY_TRIGGER).put("type", 2).put("value", 1);
            int beforeTrigger = service.receivedCount();
            service.push(session, "troysetpropertyrequest", new JSONObject().put("handle", device).put("property", trigger));
            service.awaitRequest("troysetpropertyresponse", beforeTrigger, 5000);
            Intent started = shadowOf(app).getNextStartedActivity();
            System.out.println("trigger: started " + started.getComponent().getShortClassName());

            SocketCamC820Activity screen = Robolectric.buildActivity(SocketCamC820Activity.class, started).setup().get();
            screen.controller.scanner.handleResult(new ScanResult(new i("4006381333931", "EAN_13")));
            System.out.println("scan sent: " + service.awaitRequest("troynotifyevent", from, 5000)
                    + ", screen finishing " + screen.isFinishing());

            states.clear();
            app.sendBroadcast(connectionState(0));
            await(() -> states.contains(0));
            System.out.println("companion stopped the client: states " + states);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            service.stop();
            CaptureExtension.instance = null;
        }
    }

    private static Intent connectionState(int status) {
        return new Intent("com.belvomex.capture.android.INTENT_CAPTURE_CONNECTION_STATE").putExtra("EXTRA_STATUS", status);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int n = 0; n < 250 && !condition.call(); n++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
