// Stand-in for AndroidX's FragmentActivity: a ComponentActivity (its lifecycle owner) that hosts fragments and hands them activity results.
package androidx.fragment.app;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result here; AndroidX routes it only to the requester.
        for (Fragment fragment : mFragments.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
