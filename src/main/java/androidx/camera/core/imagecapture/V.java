/*
 * Holds the completer used to finish this request's future; it starts null until assigned.
 */
package androidx.camera.core.imagecapture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A capture request whose completion future is completed through f.
 */
public class V {
    public CallbackToFutureAdapter.Completer<Void> f;
}
