/*
 * Runs the SharedStorage module and its content provider inside Robolectric to check how values
 * stored under a key travel between apps. A config JSON kept in preferences lists each storage id
 * with its application id, plus rules saying which keys move and in which direction. install
 * registers a provider under a package's authority so calls from the module reach it, and OtherApp
 * gives that package its own preference files. Tests store configs first, then start the app,
 * which creates the module, and read results from Answer objects or from emitted events.
 */
package com.garlanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.util.Pair;
import com.alrolio.MainActivity;
import com.alrolio.WixApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.garlanex.config.SharedStorageConfig;
import com.garlanex.ipc.SharedStorageProvider;
import com.garlanex.config.StorageRule;
import com.garlanex.storage.LocalStorage;
import com.garlanex.storage.StoragePropagator;
import java.util.ArrayList;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class SharedStorageTest {
    /** Another installed app of the family: its own package name and preference files. */
    static class OtherApp extends ContextWrapper {
        OtherApp(Context base) { super(base); }
        @Override public String getPackageName() { return "other.app"; }
        /**
         * Returning itself keeps code that asks this context for its application context on
         * other.app's package name and preferences, not the real app's.
         */
        @Override public Context getApplicationContext() { return this; }
        /**
         * Prefixing the file name keeps the two apps' preferences apart, since both live in one
         * Robolectric process.
         */
        @Override public SharedPreferences getSharedPreferences(String name, int mode) {
            return super.getSharedPreferences("other.app." + name, mode);
        }
    }

    static final String PACKAGE = "com.base6ac8d9125234f0646dcce707.app";
    WixApplication app;

    @Before
    public void setUp() {
        app = (WixApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Maps storage id app to PACKAGE and other to other.app. rules is spliced in raw, so it must
     * be empty or a list of comma-separated rule objects.
     */
    static String config(int version, boolean enabled, String rules) {
        return "{\"version\":" + version + ",\"is_enabled\":" + enabled + ",\"app_ids\":["
            + "{\"shared_storage_id\":\"app\",\"application_id\":\"" + PACKAGE + "\"},"
            + "{\"shared_storage_id\":\"other\",\"application_id\":\"other.app\"}],\"rules\":[" + rules + "]}";
    }

    static void useConfig(Context context, String config) {
        // apply() changes the in-memory preferences at once, so a module or provider started right
        // afterwards already reads this config.
        new LocalStorage(context).getPrefs().edit().putString("shared_storage_config", config).apply();
    }

    static ContentProvider install(Context context, String packageName) {
        ProviderInfo info = new ProviderInfo();
        // The provider is registered both in the package manager and in the resolver, so the
        // package counts as installed and resolver calls to the authority reach this instance.
        info.authority = packageName + ".sharedstorage.provider";
        info.packageName = packageName;
        info.name = SharedStorageProvider.class.getName();
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        ContentProvider provider = new SharedStorageProvider();
        // attachInfo gives the provider the context passed in, so a provider installed for
        // OtherApp works on other.app's storage.
        provider.attachInfo(context, info);
        ShadowContentResolver.registerProviderInternal(info.authority, provider);
        return provider;
    }

    /** Starts the app; its React host creates the module from the package that EngineRN lists. */
    SharedStorageModule start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return (SharedStorageModule) context().getNativeModule("SharedStorage");
    }

    ReactContext context() {
        return app.getReactHost().getCurrentReactContext();
    }

    /** The payloads of the events of this name that went to JS. */
    List<Object> events(String name) {
        List<Object> payloads = new java.util.ArrayList<>();
        for (Pair<String, Object> event : context().getEmittedEvents()) {
            if (event.first.equals(name)) payloads.add(event.second == null ? null : ((ReadableMap) event.second).toHashMap());
        }
        return payloads;
    }

    Answer call(java.util.function.Consumer<Answer> method) {
        // Assertions read the Answer as soon as accept returns, so they rely on the module
        // settling the promise before it returns.
        Answer answer = new Answer();
        method.accept(answer);
        return answer;
    }

    @Test
    public void assetConfigShipsAndJsApiKeepsValuesUnderKeyAtStorageId() throws Exception {
        try (InputStream in = app.getAssets().open("sharedstorage.json")) {
            assertEquals(1, new JSONObject(new String(in.readAllBytes())).getInt("version"));
        }
        SharedStorageModule module = start();
        assertEquals(true, call(module::isEnabled).value);
        assertEquals(true, call(a -> module.set("k", "v", a)).value);
        // Values are kept in the app's preferences under key@storageId, here k@app.
        assertEquals("v", new LocalStorage(app).getPrefs().getString("k@app", null));
        assertEquals("v", call(a -> module.get("k", null, a)).value);
        assertEquals(List.of(Map.of("storageId", "app", "value", "v")), call(a -> module.getAll("k", false, a)).java());
        assertEquals(List.of(), call(a -> module.getAll("k", true, a)).java());
        assertEquals(List.of(), call(module::getInstalledApps).java());
        assertEquals(true, call(a -> module.forceUpdateRelatedApps("k", a)).value);
        assertEquals(true, call(a -> module.remove("k", a)).value);
        assertNull(call(a -> module.get("k", null, a)).value);
        // An unknown storage id is rejected through reject(String), which Answer records under the
        // code error.
        assertEquals("error: Unknown storageId 'nope'", call(a -> module.get("k", "nope", a)).error);
        assertEquals(false, call(a -> module.callPendingEmit("k", a)).value);
        module.addListener("SharedStorage_onSet");
        module.removeListeners(1);
    }

    @Test
    public void setTravelsByRulesToTheOtherAppsProvider() {
        String rules = "{\"key\":\"token\",\"relation\":\"=>\",\"app1\":\"app\",\"app2\":\"other\"}";
        Context other = new OtherApp(app);
        useConfig(app, config(2, true, rules));
        useConfig(other, config(2, true, rules));
        install(other, "other.app");
        SharedStorageModule module = start();

        assertEquals(List.of("other"), call(module::getInstalledApps).java());
        call(a -> module.set("token", "t1", a));
        assertEquals("t1", call(a -> module.get("token", "other", a)).value);
        LocalStorage otherStorage = new LocalStorage(other);
        // The copy lands in other.app's storage under both the sender's id, app, and its own id,
        // other, and the key is flagged there.
        assertEquals("t1", otherStorage.readValue("app", "token"));
        assertEquals("t1", otherStorage.readValue("other", "token"));
        assertTrue(otherStorage.getFlags().getBoolean("token", false));

        // Removing the key in the sender clears both copies in the other app as well.
        call(a -> module.remove("token", a));
        assertNull(otherStorage.readValue("app", "token"));
        assertNull(otherStorage.readValue("other", "token"));
    }

    @Test
    public void configUpdateReachesTheRunningModule() throws Exception {
        useConfig(app, config(2, true, ""));
        ContentProvider own = install(app, PACKAGE);
        SharedStorageModule module = start();
        Bundle update = new Bundle();
        update.putString("config", config(3, false, ""));
        // The app's own provider is called with the argument other and a new config, version 3
        // with sharing off; the config replaces the stored one and reaches the module that is
        // already running.
        own.call("updateConfig", "other", update);
        assertEquals(false, call(module::isEnabled).value);
        assertEquals("error: Shared storage library is disabled", call(a -> module.set("k", "v", a)).error);
        assertEquals(3, new JSONObject(new LocalStorage(app).getPrefs().getString("shared_storage_config", "{}")).optInt("version"));
    }

    @Test
    public void changesFromOtherAppsAreEmittedOrKeptPendingUntilReplayed() {
        useConfig(app, config(2, true, "{\"key\":\"k\",\"relation\":\"=>\",\"app1\":\"other\",\"app2\":\"app\"}"));
        ContentProvider own = install(app, PACKAGE);
        Bundle change = new Bundle();
        change.putString("key", "k");
        change.putString("value", "v");
        // The change arrives while no module is running, so it is stored and the key is flagged as
        // pending instead of emitted.
        own.call("set", "other", change);
        assertTrue(new LocalStorage(app).getFlags().getBoolean("k", false));

        SharedStorageModule module = start();
        // Replaying emits the stored change once and clears the flag, so the second call finds
        // nothing.
        assertEquals(true, call(a -> module.callPendingEmit("k", a)).value);
        assertEquals(false, call(a -> module.callPendingEmit("k", a)).value);
        assertEquals(List.of(Map.of("key", "k", "value", "v")), events("SharedStorage_onSet"));

        // With the module running, the removal is emitted right away, and its payload has the key
        // but no value.
        own.call("remove", "other", change);
        assertEquals(Map.of("key", "k"), events("SharedStorage_onSet").get(1));
    }

    @Test
    public void startWithStorageReadyTellsJsOnce() {
        new LocalStorage(app).setReady(true);
        start();
        assertEquals(1, events("SharedStorage_onReady").size());
    }

    @Test
    public void forceUpdateGivesAppInstalledLaterTheSendersValueAndRemovals() {
        String rules = "{\"key\":\"late\",\"relation\":\"=>\",\"app1\":\"app\",\"app2\":\"other\"}";
        Context other = new OtherApp(app);
        useConfig(app, config(2, true, rules));
        useConfig(other, config(2, true, rules));
        SharedStorageModule module = start();
        call(a -> module.set("late", "L", a));
        // other.app is installed only after the set, so the value did not reach it at that time.
        install(other, "other.app");
        LocalStorage otherStorage = new LocalStorage(other);
        // other.app holds a copy of gone under app that app itself never stored; forcing an update
        // for gone removes that copy.
        otherStorage.setValue("app", "gone", "old");

        call(a -> module.forceUpdateRelatedApps("late", a));
        assertEquals("L", otherStorage.readValue("app", "late"));
        assertEquals("L", otherStorage.readValue("other", "late"));
        call(a -> module.forceUpdateRelatedApps("gone", a));
        assertNull(otherStorage.readValue("app", "gone"));
    }

    @Test
    public void rulesDecideWhatTravels() {
        String rules = "{\"key\":\"k\",\"relation\":\"=>\",\"app1\":\"app\",\"app2\":\"other\"},"
            + "{\"key\":\"k\",\"relation\":\"->\",\"app1\":\"app\",\"app2\":\"*\"},"
            + "{\"key\":\"n\",\"relation\":\"=>\",\"app1\":\"app\",\"app2\":\"other\"},"
            + "{\"key\":\"n\",\"relation\":\"!\",\"app1\":\"app\",\"app2\":\"other\"}";
        // Inserts a third storage id, for third.app, into app_ids just before the rules array.
        useConfig(app, config(2, true, rules).replace("],\"rules\"",
            ",{\"shared_storage_id\":\"third\",\"application_id\":\"third.app\"}],\"rules\""));
        LocalStorage storage = new LocalStorage(app);
        storage.setValue("other", "k", "old");
        storage.setValue("third", "k", "old");
        // The propagator works on the app's own storage with no provider installed, so its writes
        // for other and third show up in that same storage.
        StoragePropagator propagator = new StoragePropagator(app, storage, new SharedStorageConfig(app, storage));
        ArrayList<String> related = new ArrayList<>(List.of("other", "third"));
        // For k, the => rule to other replaces old with new, while the -> rule to * leaves third's
        // existing value as it was.
        propagator.writeValue("app", "k", "new", related, false);
        assertEquals("new", storage.readValue("other", "k"));
        assertEquals("old", storage.readValue("third", "k"));
        // n has both => and ! for the same pair; the ! rule wins, so nothing is written.
        propagator.writeValue("app", "n", "x", related, false);
        assertNull(storage.readValue("other", "n"));

        // Through the module, reading from an id whose app is not installed is rejected.
        assertEquals("error: App with storage id: other doesn't exist (not installed)",
            call(a -> start().get("k", "other", a)).error);
        assertThrows(Exception.class, () -> new StorageRule(new JSONObject("{\"key\":\"k\",\"relation\":\"?\",\"app1\":\"a\",\"app2\":\"b\"}")));
    }
}
