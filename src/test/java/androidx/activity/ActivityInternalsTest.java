/*
 * Robolectric tests that drive AndroidX activity internals directly. A Registry subclass records
 * launches or throws on demand, so the launcher test can check the registry's key maps after a
 * success, a failure and an unregister. Other tests build a real ComponentActivity through
 * Robolectric and read its lifecycle state, finishing flag and window flags. The remaining tests
 * call static helpers with fixed inputs and compare the returned strings and numbers.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.h;
import androidx.activity.result.i;
import androidx.camera.camera2.internal.P;
import androidx.lifecycle.Lifecycle;
import com.ixravex.IxraVexModule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The activity result registry and launchers, back press and edge-to-edge helpers, and the outlined string helpers. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInternalsTest {
    /**
     * Maps any input to an empty Intent and parses a result into the boxed result code, so tests
     * can launch with arbitrary inputs.
     */
    static final ActivityResultContract<Object, Object> CONTRACT =
            new ActivityResultContract<Object, Object>() {
                @Override public Intent createIntent(Context context, Object input) { return new Intent(); }
                @Override public Object parseResult(int resultCode, Intent intent) { return resultCode; }
            };

    /**
     * Stands in for starting an activity. A normal launch appends "requestCode input", for example
     * "7 x", to started. When fail is set, it throws IllegalArgumentException as if no activity
     * could handle the intent.
     */
    static class Registry extends ActivityResultRegistry {
        final List<String> started = new ArrayList<>();
        boolean fail;

        @Override
        public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input) {
            if (fail) {
                throw new IllegalArgumentException("no activity");
            }
            started.add(requestCode + " " + input);
        }
    }

    @Test
    public void launcherStartsOnlyRegisteredKeys() {
        Registry registry = new Registry();
        // Seeding keyToRc by hand gives "key" the request code 7 without a register call, and that
        // code appears in the recorded launch.
        registry.keyToRc.put("key", 7);
        ActivityResultLauncher<Object> launcher = new h(registry, "key", CONTRACT);
        launcher.launch("x");
        assertEquals(Arrays.asList("7 x"), registry.started);
        assertEquals(Arrays.asList("key"), registry.launchedKeys);
        launcher.unregister();
        assertTrue(registry.keyToRc.containsKey("key"));

        Registry failing = new Registry();
        failing.fail = true;
        failing.keyToRc.put("key", 8);
        try {
            new i(failing, "key", CONTRACT).launch("y");
            fail();
        } catch (IllegalArgumentException expected) {
            // After a launch that threw, the registry must hold no key marked as launched.
            assertEquals(Collections.emptyList(), failing.launchedKeys);
        }
        // Unregistering through this launcher removes the key mapping. A later launch on that key
        // is then expected to fail with IllegalStateException and never reach onLaunch.
        new i(failing, "key", CONTRACT).unregister();
        assertFalse(failing.keyToRc.containsKey("key"));
        try {
            new h(failing, "key", CONTRACT).launch("z");
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("Attempting to launch an unregistered ActivityResultLauncher"));
        }
    }

    @Test
    public void authTabResultGoesToTheModule() {
        List<Integer> results = new ArrayList<>();
        // authTabCallback is a static field, so it outlives the test; cleanup is called at the
        // end. The lambda returns Unit.INSTANCE because Java is implementing a Kotlin function
        // type.
        IxraVexModule.authTabCallback = result -> {
            results.add(result.a);
            return kotlin.Unit.INSTANCE;
        };
        // -1 is the value of Activity.RESULT_OK. The test expects exactly that code to be
        // delivered, once.
        new P().onActivityResult(new androidx.browser.auth.a(-1, Uri.parse("app://done")));
        assertEquals(Arrays.asList(-1), results);
        IxraVexModule.cleanup();
    }

    @Test
    public void backPressFinishesAndWindowHelpersSetTheFlags() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // With no back callbacks registered, the dispatcher's fallback is expected to finish the
        // activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        Window window = activity.getWindow();
        x.b(window);
        w.b(window);
        assertTrue(window.isNavigationBarContrastEnforced());
        assertFalse(window.isStatusBarContrastEnforced());
        // A fresh LayoutParams isolates the two cutout helpers, and the second call overwrites the
        // mode the first one set.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        u.a(params);
        assertEquals(1, params.layoutInDisplayCutoutMode);
        z.a(params);
        assertEquals(3, params.layoutInDisplayCutoutMode);
    }

    @Test
    public void activityCallbacksMoveItsLifecycle() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        // setup drives create, start and resume. Pausing and stopping then moves the lifecycle
        // back to CREATED, the state that follows ON_STOP.
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // getOnBackInvokedDispatcher exists only from API 33 on, so this assertion needs a
        // Robolectric SDK of at least 33.
        assertSame(activity.getOnBackInvokedDispatcher(), activity.getOnBackPressedDispatcher().b);
        controller.pause().stop();
        assertEquals(Lifecycle.State.CREATED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void outlinedStringHelpers() {
        // Builder-returning helpers are turned into strings before comparison, and ints appear in
        // decimal where their argument sits.
        assertEquals("h = 5 r", android.support.v4.media.a.b(5, "h = ", " r").toString());
        assertEquals("size 2x3)", android.support.v4.media.c.f("size ", 2, 3, "x", ")").toString());
        assertEquals("DELETE (", android.support.v4.media.e.c("DELETE ").append("(").toString());
        assertEquals("4 + 5 = 9", androidx.activity.result.f.f("4 + 5", " = ", "9").toString());
        assertEquals("abcd", P.c("a", "b", "c", "d"));
        assertEquals(16, P.a(Arrays.asList(1, 2, 3), 16));
    }
}
