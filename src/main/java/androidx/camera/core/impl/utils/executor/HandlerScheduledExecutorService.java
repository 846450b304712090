/*
 * Delays tasks by posting them to a handler and returns a FutureTask, so a caller can cancel a
 * task before it runs.
 */
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Schedules work on a handler's thread.
 */
public class HandlerScheduledExecutorService {
    public final Handler mHandler;

    public HandlerScheduledExecutorService(Handler handler) {
        this.mHandler = handler;
    }

    /** Runs the command after the delay; cancelling the future before that drops it. */
    public Future<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The FutureTask wrapper is what makes cancel work: a cancelled task still fires on the
        // handler, but its run does nothing.
        FutureTask<Void> task = new FutureTask<>(command, null);
        // The delay is converted to milliseconds, which truncates any remainder; for example, 1500
        // microseconds becomes 1 ms.
        mHandler.postDelayed(task, unit.toMillis(delay));
        return task;
    }
}
