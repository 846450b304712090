/*
 * One step of an asynchronous chain: apply maps a value to a future of the next value and may
 * throw any Exception.
 */
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Turns a value into a future of the next step.
 */
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
