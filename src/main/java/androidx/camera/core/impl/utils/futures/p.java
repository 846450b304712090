package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Futures that are already done.
 */
public final class p {
    private p() {
    }

    public static final class c {
        private c() {
        }

        /** A future done with null. */
        public static final ListenableFuture<Object> b = CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(null);
            return "ImmediateFuture";
        });
    }
}
