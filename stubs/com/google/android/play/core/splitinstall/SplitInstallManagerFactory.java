// Stand-in for Play Core's SplitInstallManagerFactory. The Play Store is a service that is not rebuilt: the
// manager has no installed feature modules, every install fails with PLAY_STORE_NOT_FOUND (-14), and install
// states reach the listeners only when a caller reports one (deliverState), as Play would.
package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class SplitInstallManagerFactory {
    private static final Map<Context, LocalSplitInstallManager> MANAGERS = new WeakHashMap<>();

    public static synchronized SplitInstallManager create(Context context) {
        return MANAGERS.computeIfAbsent(context.getApplicationContext(), c -> new LocalSplitInstallManager());
    }

    public static class LocalSplitInstallManager implements SplitInstallManager {
        private final Set<SplitInstallStateUpdatedListener> mListeners = new CopyOnWriteArraySet<>();

        @Override
        public void registerListener(SplitInstallStateUpdatedListener listener) {
            mListeners.add(listener);
        }

        @Override
        public void unregisterListener(SplitInstallStateUpdatedListener listener) {
            mListeners.remove(listener);
        }

        @Override
        public Set<String> getInstalledModules() {
            return new HashSet<>();
        }

        @Override
        public Task<Integer> startInstall(SplitInstallRequest request) {
            TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
            // The task has already failed when it is returned, before any listener is added,
            // whereas Play completes it later.
            source.setException(new ApiException(-14, "Play Store not found"));
            return source.getTask();
        }

        @Override
        public boolean startConfirmationDialogForResult(SplitInstallSessionState sessionState, Activity activity, int requestCode) {
            // Always false and shows nothing, whereas Play starts the confirmation dialog and
            // returns true when it can.
            return false;
        }

        /** Reports an install state to the registered listeners. */
        public void deliverState(SplitInstallSessionState state) {
            for (SplitInstallStateUpdatedListener listener : mListeners) {
                listener.onStateUpdate(state);
            }
        }
    }
}
