/*
 * Drives the capture client end to end against a CaptureService started in the same process. It
 * builds a CaptureExtension with an app key and starts it, then waits until a refusal surfaces as
 * an uncaught exception on some thread. Next it broadcasts a connection-state intent with status 0
 * and waits until the listener reports state 0. A temporary default uncaught-exception handler
 * collects refusals, and the listener collects every reported state. The finally block undoes the
 * process-wide changes so that later tests start fresh.
 */
package com.belvomex;

import android.app.Application;
import android.content.Intent;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.a;
import com.belvomex.capture.client.ClientCommand;
import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.companion.CaptureService;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The capture SDK as a host uses it, against the capture service stand-in started in-process: the
 * client connects, the service checks the app key and refuses it (its licence check stays in
 * force: no key is registered here), and the companion stops the client.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureExample {
    /**
     * Copy-on-write because the listener and the exception handler add to these lists while the
     * test thread reads them.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<Throwable> thrown = new CopyOnWriteArrayList<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CaptureService service = new CaptureService();
        service.start();
        // Saved so the finally block can put it back. The replacement applies to the whole
        // process, so an exception on any thread lands in thrown instead of ending the run.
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
            // await gives up silently after 250 polls of about 20 ms each (about 5 s). If no
            // refusal arrived in time, thrown.get(0) below throws IndexOutOfBoundsException.
            await(() -> !thrown.isEmpty());
            System.out.println("unregistered app key: states " + states + ", refused: " + thrown.get(0).getMessage());

            // Status 0 is sent in the connection-state broadcast, and the wait below expects the
            // listener to report state 0 in return.
            app.sendBroadcast(connectionState(0));
            await(() -> states.contains(0));
            System.out.println("companion stopped the client: states " + states);

        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            service.stop();
            // Cleared because the built extension stays reachable through this static field.
            // Otherwise the next test would find it still set.
            CaptureExtension.instance = null;
        }
    }

    /**
     * Builds the connection-state broadcast, with the status under EXTRA_STATUS.
     */
    private static Intent connectionState(int status) {
        return new Intent("com.belvomex.capture.android.INTENT_CAPTURE_CONNECTION_STATE").putExtra("EXTRA_STATUS", status);
    }

    /**
     * Polls the condition up to 250 times. Between checks it runs pending main-looper tasks, so
     * that broadcast receivers and posted callbacks get to run, and then sleeps 20 ms so that
     * other threads can progress. A timeout returns without failing, so callers only see it in
     * what they read next.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int n = 0; n < 250 && !condition.call(); n++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
