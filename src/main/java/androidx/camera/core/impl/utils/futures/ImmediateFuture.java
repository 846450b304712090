/*
 * Provides a shared future already completed with null, built through CallbackToFutureAdapter.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Futures that are already done.
 */
public final class ImmediateFuture {
    private ImmediateFuture() {
    }

    public static final class ImmediateSuccessfulFuture {
        private ImmediateSuccessfulFuture() {
        }

        /** A future done with null. */
        public static final ListenableFuture<Object> NULL_FUTURE = CallbackToFutureAdapter.getFuture(completer -> {
            // The completer is set inside the resolver, so the future is already done when
            // getFuture returns. The returned string is only a debug label.
            completer.set(null);
            return "ImmediateFuture";
        });
    }
}
