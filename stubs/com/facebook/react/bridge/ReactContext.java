// Stand-in for React Native's ReactContext: the Android context of a running React instance. It holds the
// instance's native modules, the current activity, the lifecycle and activity listeners, and records every
// event sent to JS (getJSModule(...).emit) so a caller can read them.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.facebook.react.internal.turbomodule.core.TurboModuleManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
    private final CopyOnWriteArraySet<LifecycleEventListener> mLifecycleEventListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArraySet<>();
    private final List<Pair<String, Object>> mEmittedEvents = Collections.synchronizedList(new ArrayList<>());
    private WeakReference<Activity> mCurrentActivity;
    private TurboModuleManager mTurboModuleManager;

    public ReactContext(Context base) {
        super(base);
    }

    /** Called by the host when the instance's native modules are ready. */
    public void initializeWithInstance(TurboModuleManager turboModuleManager) {
        mTurboModuleManager = turboModuleManager;
    }

    public boolean hasActiveReactInstance() {
        return mTurboModuleManager != null;
    }

    /** A JS module whose calls are recorded: emit(name, data) lands in getEmittedEvents(). */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return jsInterface.getSimpleName();
                default:
                    // Every other method, not only emit, is recorded from its first two arguments,
                    // and nothing reaches JS; a first argument that is not a String throws
                    // ClassCastException.
                    mEmittedEvents.add(new Pair<>((String) args[0], args.length > 1 ? args[1] : null));
                    return null;
            }
        });
    }

    /** The events sent to JS so far, oldest first: (event name, payload). */
    public List<Pair<String, Object>> getEmittedEvents() {
        return new ArrayList<>(mEmittedEvents);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        return mTurboModuleManager == null ? null : mTurboModuleManager.getModule(nativeModuleInterface);
    }

    public NativeModule getNativeModule(String moduleName) {
        return mTurboModuleManager == null ? null : mTurboModuleManager.getModule(moduleName);
    }

    public Collection<NativeModule> getNativeModules() {
        return mTurboModuleManager == null ? Collections.emptyList() : mTurboModuleManager.getModules();
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public boolean startActivityForResult(Intent intent, int code, Bundle bundle) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return false;
        }
        activity.startActivityForResult(intent, code, bundle);
        return true;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        mLifecycleEventListeners.add(listener);
        // Resumes the new listener at once, on the calling thread, whenever an activity is held;
        // React Native posts this to the UI thread, and only when its lifecycle state is resumed.
        if (getCurrentActivity() != null) {
            listener.onHostResume();
        }
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        mLifecycleEventListeners.remove(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.remove(listener);
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostDestroy();
        }
        mCurrentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mCurrentActivity = new WeakReference<>(activity);
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onNewIntent(intent);
        }
    }

    public boolean isOnUiQueueThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void runOnUiQueueThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void runOnNativeModulesQueueThread(Runnable runnable) {
        // Posts to the main thread, the same queue as UI work; React Native runs these on its own
        // native-modules thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
