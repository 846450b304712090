// Stand-in for AndroidX's Fragment (a headless fragment: attached to its activity, starts activities for results).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Fragment {
    private FragmentActivity mActivity;
    private String mTag;

    void attach(FragmentActivity activity, String tag) {
        mActivity = activity;
        mTag = tag;
        // onCreate runs here at once with a null state; AndroidX drives it through the fragment's
        // lifecycle instead.
        onCreate(null);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public String getTag() {
        return mTag;
    }

    public final boolean isAdded() {
        return mActivity != null;
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public final FragmentActivity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
