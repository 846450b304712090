/*
 * A Runnable that holds one target and chooses its work by kind: 0 runs ComponentActivity.e, 1
 * completes and clears a pending camera-control completer, 2 writes a joined string list to
 * SharedPreferences, and any other kind calls f(true) on a Sentry object. The target must have the
 * type its kind expects, or run throws ClassCastException.
 */
package androidx.activity;

import android.content.SharedPreferences;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class e implements Runnable {
    /**
     * Selects the switch branch in run and must match the runtime type of b.
     */
    public final int kind;
    public final Object b;

    public e(Object target, int kind) {
        this.kind = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComponentActivity.e((ComponentActivity) this.b);
                return;
            case 1: {
                androidx.camera.camera2.interop.Camera2CameraControl target = (androidx.camera.camera2.interop.Camera2CameraControl) this.b;
                CallbackToFutureAdapter.Completer<Void> completer = target.mCompleter;
                // The completer is set once and then cleared, so a later run finds null and does
                // nothing.
                if (completer != null) {
                    completer.set(null);
                    target.mCompleter = null;
                    return;
                }
                return;
            }
            case 2: {
                com.google.firebase.messaging.D target = (com.google.firebase.messaging.D) this.b;
                // Holding the lock on the collection keeps other code that locks the same object
                // from changing it during the loop.
                synchronized (target.d) {
                    SharedPreferences.Editor edit = target.a.edit();
                    String key = target.b;
                    StringBuilder builder = new StringBuilder();
                    // Each entry is followed by target.c, the last one included: entries "a", "b"
                    // with c "," give "a,b,".
                    for (String entry : target.d) {
                        builder.append(entry);
                        builder.append(target.c);
                    }
                    // commit writes synchronously on the thread running this Runnable, and its
                    // boolean result is ignored.
                    edit.putString(key, builder.toString()).commit();
                }
                return;
            }
            // Any kind other than 0, 1 and 2 lands here.
            default:
                ((io.sentry.android.core.j) this.b).f(true);
                return;
        }
    }
}
