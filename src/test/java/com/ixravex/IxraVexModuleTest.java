/*
 * Drives the native auth module through a Robolectric MainActivity and checks three paths: Custom
 * Tabs availability, the plain Custom Tabs fallback and the launcher-based auth tab path. Each
 * test takes the module from the running React host and settles results into Answer objects, whose
 * value, error and settled count the assertions read. The static authTabLauncher is shared by
 * every instance, so setUp clears it, and a test that wants the launcher path must call
 * registerLauncher before open. Cancel results settle through the main looper, so those checks
 * advance the looper by hand.
 */
package com.ixravex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.browser.auth.a;
import com.alrolio.MainActivity;
import com.alrolio.WixApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.garlanex.Answer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IxraVexModuleTest {
    static final String URL = "https://login.example/auth?x=1";
    final List<Intent> launched = new ArrayList<>();
    Activity activity;
    IxraVexModule module;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        module = (IxraVexModule) ((WixApplication) activity.getApplication()).getReactHost()
            .getCurrentReactContext().getNativeModule("IxraVexManager");
        // The launcher is static; without this reset, a launcher registered by one test would send
        // the next test's openAuth down the auth tab path.
        IxraVexModule.authTabLauncher = null;
    }

    Answer open() {
        Answer answer = new Answer();
        // Passes an empty options map and returns a fresh Answer on every call, so each stage of a
        // test checks only its own settlement.
        module.openAuth(URL, "app.example", "/done", Arguments.createMap(), answer);
        return answer;
    }

    void registerLauncher() {
        // The recording launcher keeps each intent in launched instead of starting an activity, so
        // a test can inspect what would have been launched.
        IxraVexModule.registerLauncher(new ActivityResultLauncher<Intent>() {
            @Override public void a(Intent input) { launched.add(input); }
            @Override public void unregister() { }
        });
    }

    @Test
    public void availableOnlyWithACustomTabsBrowser() {
        Answer answer = new Answer();
        // With no service answering the Custom Tabs action, the module reports false; the same
        // Answer is reused and overwritten further down.
        module.isAvailable(answer);
        assertEquals(false, answer.value);
        ComponentName browser = new ComponentName("com.browser", "com.browser.TabsService");
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(browser,
            new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        module.isAvailable(answer);
        assertEquals(true, answer.value);
    }

    @Test
    public void withoutLauncherOpensCustomTabs() {
        Answer noActivity = new Answer();
        // A bare ReactApplicationContext has no current activity, so openAuth rejects with the
        // NO_ACTIVITY code instead of launching anything.
        new IxraVexModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
            .openAuth(URL, "app.example", "/done", Arguments.createMap(), noActivity);
        assertEquals("NO_ACTIVITY: No activity available", noActivity.error);

        Answer answer = open();
        assertEquals("opened", ((Map<?, ?>) answer.java()).get("type"));
        // Without a launcher, the module starts the Custom Tabs intent directly, and the shadow
        // activity records it; title visibility 1 is the extra that intent must carry.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(URL), started.getData());
        assertEquals(1, started.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));
    }

    @Test
    public void authTabResultResolvesSuccessOrCancelAfterTheDelay() {
        registerLauncher();
        Answer success = open();
        Intent intent = launched.get(0);
        assertEquals(Uri.parse(URL), intent.getData());
        assertEquals("app.example", intent.getStringExtra("androidx.browser.auth.extra.HTTPS_REDIRECT_HOST"));
        IxraVexModule.handleAuthResult(new a(Activity.RESULT_OK, Uri.parse("https://app.example/done?code=1")));
        assertEquals(Map.of("type", "success", "url", "https://app.example/done?code=1"), success.java());

        Answer cancel = open();
        IxraVexModule.handleAuthResult(new a(Activity.RESULT_CANCELED, null));
        // A cancel result does not settle at once: at 299 ms nothing has settled, and one more
        // millisecond fires the delayed cancel at 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(0, cancel.settled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Map.of("type", "cancel"), cancel.java());

        Answer redirected = open();
        IxraVexModule.handleAuthResult(new a(Activity.RESULT_CANCELED, null));
        // A redirect that arrives inside the delay wins: after the full 300 ms the answer has
        // settled exactly once, as success, so the delayed cancel did not settle it again.
        IxraVexModule.handleAuthUrl(Uri.parse("https://app.example/done?code=2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, redirected.settled);
        assertEquals("success", ((Map<?, ?>) redirected.java()).get("type"));

        Answer closed = open();
        // After cleanup, a redirect no longer settles the pending answer, but closeAuth still
        // resolves it as cancel.
        IxraVexModule.cleanup();
        IxraVexModule.handleAuthUrl(Uri.parse("https://app.example/done?code=3"));
        assertEquals(0, closed.settled);
        module.closeAuth();
        assertEquals(Map.of("type", "cancel"), closed.java());
    }
}
