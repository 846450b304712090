// Stand-in for AndroidX's FragmentManager: keeps an activity's fragments by tag.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity mHost;
    private final List<Fragment> mAdded = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : mAdded) {
            if (tag != null && tag.equals(fragment.getTag())) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * The fragment is attached on the spot; AndroidX also runs onAttach and later lifecycle
     * states.
     */
    void add(Fragment fragment, String tag) {
        mAdded.add(fragment);
        fragment.attach(mHost, tag);
    }
}
