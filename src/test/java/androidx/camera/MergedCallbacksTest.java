/*
 * Runs callback and Runnable classes bundled from React Native, WebRTC, Sentry, AndroidX
 * Credentials, WorkManager, an image texture view, BBDeviceController and Firebase Messaging the
 * way their callers would. Each test builds a small fake or uses Robolectric's application
 * context, runs the class directly on the test thread, and then reads recorded calls or fields
 * from the target. Most targets are Runnables built from an integer and one or two objects. The
 * tests share nothing except the Robolectric application.
 */
package androidx.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.camera.camera2.internal.E;
import androidx.camera.camera2.internal.G0;
import androidx.camera.camera2.internal.V;
import androidx.camera.video.internal.encoder.D;
import androidx.camera.video.internal.encoder.n;
import androidx.camera.video.internal.encoder.r;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.credentials.playservices.HiddenActivity;
import androidx.work.impl.O;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.common.api.ApiException;
import com.google.common.util.concurrent.SettableFuture;
import com.oney.WebRTCModule.WebRTCModule;
import com.stripe.bbpos.bbdevice.BBDeviceController;
import io.sentry.SentryLevel;
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUITextureView;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.PeerConnection;

/** The bodies of other libraries merged into these classes, run as their callers run them. */
@RunWith(RobolectricTestRunner.class)
public class MergedCallbacksTest {
    /**
     * A Promise that turns each settlement into one string. The two-string reject records "code
     * message", and the variants carrying a throwable keep only the code, or "error" when there is
     * none, so assertions never depend on exception text.
     */
    static class Answer implements Promise {
        final List<String> calls = new ArrayList<>();
        @Override public void resolve(Object value) { calls.add("resolve " + value); }
        @Override public void reject(String code, String message) { calls.add(code + " " + message); }
        @Override public void reject(String code, Throwable throwable) { calls.add(code); }
        @Override public void reject(String code, String message, Throwable throwable) { calls.add(code); }
        @Override public void reject(Throwable throwable) { calls.add("error"); }
        @Override public void reject(String message) { calls.add(message); }
    }

    @Test
    public void reactNativeCallbacksRejectAndSendEvents() {
        Answer answer = new Answer();
        // The expected entry has the code-then-message form, so this run must reach reject(String,
        // String) exactly once and no other settlement method.
        new E(4, answer, "busy").run();
        assertEquals(Arrays.asList("E_OPERATION_ERROR busy"), answer.calls);

        WebRTCModule module = new WebRTCModule();
        // The runnable is built with id 4 and the module. The assertions expect one signaling
        // event whose payload carries the state in lowercase hyphenated form and pcId 4.
        new r(3, new com.oney.WebRTCModule.u(4, module), PeerConnection.SignalingState.HAVE_LOCAL_OFFER).run();
        assertEquals(Arrays.asList("peerConnectionSignalingStateChanged"), module.events);
        assertEquals("have-local-offer", module.payloads.get(0).getString("signalingState"));
        assertEquals(4, module.payloads.get(0).getInt("pcId"));
    }

    @Test
    public void sentryBreadcrumbOfReactNativeMapsLevelAndNavigation() {
        // Builds a navigation breadcrumb at warning level whose data names the destination screen
        // under "to".
        Map<String, Object> data = new HashMap<>();
        data.put("to", "Home");
        Map<String, Object> crumb = new HashMap<>();
        crumb.put("level", "warning");
        crumb.put("category", "navigation");
        crumb.put("data", data);
        List<Object> scope = new ArrayList<>();
        // The scope fake records breadcrumbs and screen names in one list, so index 0 holding the
        // breadcrumb and index 1 the screen also checks their order.
        new G0(Arguments.makeNativeMap(crumb)).f(new io.sentry.P() {
            @Override public void k() { }
            @Override public void a(io.sentry.f breadcrumb) { scope.add(breadcrumb); }
            @Override public void m(String screen) { scope.add(screen); }
        });
        io.sentry.f breadcrumb = (io.sentry.f) scope.get(0);
        assertSame(SentryLevel.WARNING, breadcrumb.i);
        assertEquals("react-native", breadcrumb.h_3);
        assertEquals("Home", breadcrumb.f.get("to"));
        assertEquals("Home", scope.get(1));

        // The second pass uses level verbose and no category. It expects INFO and, since this fake
        // leaves m() unrecorded, a list holding only the breadcrumb.
        crumb.put("level", "verbose");
        crumb.remove("category");
        scope.clear();
        new G0(Arguments.makeNativeMap(crumb)).f(new io.sentry.P() {
            @Override public void k() { }
            @Override public void a(io.sentry.f b) { scope.add(b); }
        });
        assertSame(SentryLevel.INFO, ((io.sentry.f) scope.get(0)).i);
        assertEquals(1, scope.size());
    }

    @Test
    public void credentialErrorsAreMapped() {
        List<Object> errors = new ArrayList<>();
        // This credential callback fake records only the error values passed to a() and ignores
        // results.
        androidx.credentials.p<Object, Object> callback = new androidx.credentials.p<Object, Object>() {
            @Override public void onResult(Object result) { }
            @Override public void a(Object value) { errors.add(value); }
        };
        NoCredentialException none = new NoCredentialException("none");
        // A NoCredentialException is expected to pass through as the same instance. Any other
        // throwable is expected to arrive wrapped as GetCredentialUnknownException, keeping its
        // message.
        new E(2, callback, none).run();
        new E(2, callback, new IllegalStateException("broken")).run();
        assertSame(none, errors.get(0));
        assertTrue(errors.get(1) instanceof GetCredentialUnknownException);
        assertEquals("broken", ((Exception) errors.get(1)).getMessage());

        HiddenActivity activity = new HiddenActivity();
        // The activity gets a ResultReceiver with no handler before failures are reported to it.
        activity.a_5 = new android.os.ResultReceiver(null);
        // Two failures of different types are checked by code prefix only, so the message text
        // after each code can change without breaking the test.
        new D(activity).onFailure(new ApiException(7, "network"));
        new D(activity).onFailure(new IllegalStateException("x"));
        assertTrue(activity.failures.get(0).startsWith("GET_INTERRUPTED: "));
        assertTrue(activity.failures.get(1).startsWith("GET_NO_CREDENTIALS: "));
    }

    @Test
    public void constraintTrackingWorkerRetriesOnUnmetConstraints() {
        // First case: no spec is stored for this id and the factory yields no worker, and the
        // worker's result is expected to be failure. String.valueOf lets the check work whatever
        // type h.a holds.
        Context context = RuntimeEnvironment.getApplication();
        UUID id = UUID.randomUUID();
        Map<String, Object> input = new HashMap<>();
        // The delegate's class name travels in the input map under this key; the unnamed case
        // below leaves it out.
        input.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", "app.Sync");
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context,
                new ConstraintTrackingWorker.Params(id, input, Runnable::run, (c, name, params) -> null));
        new n(worker, 1).run();
        assertEquals("failure", String.valueOf(worker.h.a));

        // This stores a spec for the id without setting constraintsMet, unlike the next test, so
        // the delegate exists but its constraints are not marked met and the result is expected to
        // be retry.
        O.WorkSpec spec = new O.WorkSpec();
        O.b(context).c.f().specs.put(id.toString(), spec);
        ConstraintTrackingWorker waiting = new ConstraintTrackingWorker(context,
                new ConstraintTrackingWorker.Params(id, input, Runnable::run, (c, name, params) ->
                        new androidx.work.ListenableWorker() {
                            @Override public com.google.common.util.concurrent.ListenableFuture<Object> c() {
                                return null;
                            }
                        }));
        new n(waiting, 1).run();
        assertEquals("retry", String.valueOf(waiting.h.a));

        // Without the class-name entry, the result is expected to be failure even though a spec
        // exists for the id.
        ConstraintTrackingWorker unnamed = new ConstraintTrackingWorker(context,
                new ConstraintTrackingWorker.Params(id, Collections.emptyMap(), Runnable::run, (c, name, p) -> null));
        new n(unnamed, 1).run();
        assertEquals("failure", String.valueOf(unnamed.h.a));
    }

    @Test
    public void startedDelegatesResultReachesTheWorkersFuture() {
        Context context = RuntimeEnvironment.getApplication();
        UUID id = UUID.randomUUID();
        O.WorkSpec spec = new O.WorkSpec();
        // With constraintsMet true, the delegate is expected to start and its future to decide the
        // outcome.
        spec.constraintsMet = true;
        O.b(context).c.f().specs.put(id.toString(), spec);
        SettableFuture<Object> result = SettableFuture.create();
        ConstraintTrackingWorker.Params params = new ConstraintTrackingWorker.Params(id, Collections.singletonMap(
                "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", "app.Sync"), Runnable::run,
                (c, name, p) -> new androidx.work.ListenableWorker() {
                    @Override public com.google.common.util.concurrent.ListenableFuture<Object> c() { return result; }
                });
        // Both workers share params, so both use the same delegate future, and each is started
        // before that future completes.
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context, params);
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker(context, params);
        new n(worker, 1).run();
        new n(unmet, 1).run();
        // This sets g on unmet after start but before the shared future completes. The assertions
        // expect worker to forward the delegate's value while unmet reports retry.
        unmet.g = true;
        result.set("success");
        assertEquals("success", worker.h.a);
        assertEquals("retry", String.valueOf(unmet.h.a));
    }

    @Test
    public void sessionReplayTakesTheScopesScreen() {
        SessionCaptureStrategy replay = new SessionCaptureStrategy();
        // The scope fake reports a fully qualified activity name, and replay.screen is expected to
        // keep only the simple class name.
        new androidx.camera.camera2.internal.D(replay).f(new io.sentry.P() {
            @Override public void k() { }
            @Override public String o() { return "com.app.CheckoutActivity"; }
        });
        assertEquals("CheckoutActivity", replay.screen);
    }

    @Test
    public void textureViewMakesItsGlObjectsOnceOnTheFirstReadySurface() {
        // A one-element array lets the lambda increment a counter captured from the enclosing
        // method.
        int[] made = {0};
        ImgLyUITextureView view = new ImgLyUITextureView(RuntimeEnvironment.getApplication());
        view.l.add(new ImgLyUITextureView.GlObjectDelegate(() -> ++made[0]));
        view.h_3.ready = true;
        // Each pass sets e and j again, so the second pass meets the same conditions as the first.
        // made must still end at 1, showing the GL objects are made on the first ready pass only.
        for (int pass = 0; pass < 2; pass++) {
            view.e = true;
            view.j.set(true);
            new V(view, 4).run();
        }
        assertTrue(view.f);
        assertEquals(1, made[0]);
    }

    @Test
    public void devicePassThroughs() {
        BBDeviceController reader = new BBDeviceController();
        // Three runnables act on the same reader, and the expected list shows each adds a single
        // call, in run order.
        new V(reader, 3).run();
        new n(reader, 2).run();
        new androidx.activity.q(reader, 2).run();
        assertEquals(Arrays.asList("e", "X", "V"), reader.calls);

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("topics", 0);
        // Queue items are written under the "queue" key of the topics preferences, joined with a
        // comma.
        com.google.firebase.messaging.D queue = new com.google.firebase.messaging.D(prefs, "queue", ",");
        queue.d.add("x");
        queue.d.add("y");
        // The saved string is expected to put the separator after every item, including the last:
        // "x,y,".
        new androidx.activity.e(queue, 2).run();
        assertEquals("x,y,", prefs.getString("queue", null));
    }
}
