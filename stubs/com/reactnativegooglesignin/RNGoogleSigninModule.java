// Stand-in for the Google sign-in module (a sign-in service): answers the promise with the task's outcome.
package com.reactnativegooglesignin;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.Task;

public class RNGoogleSigninModule {
    public static void d(RNGoogleSigninModule module, Promise promise, Task<?> task) {
        if (task.isSuccessful()) {
            promise.resolve(null);
        } else {
            promise.reject("SIGN_IN_FAILED", "Sign-in failed");
        }
    }
}
