package androidx.activity;

import android.app.Activity;
import android.os.Build;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The activity that owns a lifecycle and a back-press dispatcher.
 */
public class ComponentActivity extends Activity implements D {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new e(this, 0));

    public ComponentActivity() {
        lifecycle.addObserver(new j(this, dispatcher));
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }

    /** On create, the dispatcher takes the activity's back-invoked dispatcher. */
    public static void c(OnBackPressedDispatcher dispatcher, ComponentActivity activity, LifecycleOwner owner,
            Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.b = activity.getOnBackInvokedDispatcher();
        }
    }

    /** The dispatcher's fallback: the activity's own back press. */
    public static void e(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    @SuppressWarnings("deprecation")
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
