// Stand-in for AndroidX's FragmentTransaction: commit() schedules the adds on the main looper, as AndroidX does.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final Map<Fragment, String> mAdds = new LinkedHashMap<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        mAdds.put(fragment, tag);
        return this;
    }

    public int commit() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Map.Entry<Fragment, String> add : mAdds.entrySet()) {
                mManager.add(add.getKey(), add.getValue());
            }
        });
        // Always 0 here; AndroidX returns a negative number when not added to the back stack.
        return 0;
    }
}
