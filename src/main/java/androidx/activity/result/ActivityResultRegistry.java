/*
 * Keeps two maps that mirror each other, key to request code and request code to key, plus the
 * list of keys launched and not yet answered. The LinkedHashMaps keep entries in insertion order,
 * and subclasses start activities through onLaunch.
 */
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The registry of result launchers: keys to request codes, and the keys launched and not yet answered.
 */
public abstract class ActivityResultRegistry {
    public final LinkedHashMap<Integer, String> rcToKey = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> keyToRc = new LinkedHashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    /** Starts the activity for the contract and input under the request code. */
    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    /** Unregisters the key; a launched key keeps its request code until its result comes. */
    public final void unregister(String key) {
        // A key still waiting for a result stays mapped so its result can still be routed. For an
        // unknown key, remove returns null and rcToKey is left untouched.
        if (!launchedKeys.contains(key)) {
            Integer requestCode = keyToRc.remove(key);
            if (requestCode != null) {
                rcToKey.remove(requestCode);
            }
        }
    }
}
