/*
 * Serves in one of two roles. As a future resolver it posts an on-screen-flash step to the main
 * thread. As a task completion listener it hands the finished task and a promise to the sign-in
 * module. a and b take different types in each role.
 */
package androidx.camera.camera2.internal;

public final class H0 implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver,
        com.google.android.gms.tasks.OnCompleteListener {

    public final Object a;
    public final Object b;

    public H0(Object receiver, Object payload) {
        this.a = receiver;
        this.b = payload;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        Camera2CapturePipeline.g parent = (Camera2CapturePipeline.g) a;
        parent.getClass();
        java.util.concurrent.atomic.AtomicReference state =
                (java.util.concurrent.atomic.AtomicReference) b;
        // Posting to the main-thread executor makes attachCompleter return at once. B0 receives
        // the parent, the state reference and the completer, and nothing here completes the
        // future.
        androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor().execute(new B0(parent, state, completer));
        return "OnScreenFlashStart";
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        com.reactnativegooglesignin.RNGoogleSigninModule module =
                (com.reactnativegooglesignin.RNGoogleSigninModule) a;
        com.facebook.react.bridge.Promise promise =
                (com.facebook.react.bridge.Promise) b;
        // Passes the module, the promise and the finished task to the static d, whatever the
        // task's outcome.
        com.reactnativegooglesignin.RNGoogleSigninModule.d(module, promise, task);
    }
}
