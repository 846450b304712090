package androidx.activity.result;

import androidx.activity.result.contract.a;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The registry of result launchers: keys to request codes, and the keys launched and not yet answered.
 */
public abstract class g {
    public final LinkedHashMap<Integer, String> a = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> b_3 = new LinkedHashMap<>();
    public final ArrayList<String> d = new ArrayList<>();

    /** Starts the activity for the contract and input under the request code. */
    public abstract <I, O> void b(int requestCode, a<I, O> contract, I input);

    /** Unregisters the key; a launched key keeps its request code until its result comes. */
    public final void f(String key) {
        if (!d.contains(key)) {
            Integer requestCode = b_3.remove(key);
            if (requestCode != null) {
                a.remove(requestCode);
            }
        }
    }
}
