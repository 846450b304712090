// Stand-in for CameraX's screen-flash AE trigger (obfuscated ...internal.C1; camera hardware): completes on its executor.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

public class C1 implements CallbackToFutureAdapter.Resolver<Object> {
    public final Executor a;

    public C1(Executor executor) {
        this.a = executor;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        a.execute(() -> completer.set(null));
        return "triggerAePrecapture";
    }
}
