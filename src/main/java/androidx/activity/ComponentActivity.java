/*
 * An Activity that keeps a LifecycleRegistry in step with its own callbacks and owns a back-press
 * dispatcher. Create, start and resume reach the registry after the platform callback, while
 * pause, stop and destroy reach it before the platform callback. Observers therefore see the
 * activity already started when told of start, and not yet torn down when told of stop. The static
 * c gives the dispatcher the platform's back-invoked dispatcher on ON_CREATE, and the static e
 * runs the platform back press for a given activity.
 */
package androidx.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The activity that owns a lifecycle and a back-press dispatcher.
 */
public class ComponentActivity extends Activity implements OnBackPressedDispatcherOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new e(this, 0));

    public ComponentActivity() {
        // Added in the constructor so the observer is registered before the first ON_CREATE is
        // handled.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** On create, the dispatcher takes the activity's back-invoked dispatcher. */
    public static void c(OnBackPressedDispatcher dispatcher, ComponentActivity activity, LifecycleOwner owner,
            Lifecycle.Event event) {
        // getOnBackInvokedDispatcher exists from API 33. On older versions, and for every other
        // event, b is left as it was.
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.b = activity.getOnBackInvokedDispatcher();
        }
    }

    /** The dispatcher's fallback: the activity's own back press. */
    public static void e(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * super.onBackPressed can only be reached from inside the class, so this wrapper lets the
     * static e call it.
     */
    @SuppressWarnings("deprecation")
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
