/*
 * Wraps a task so that its run never throws: anything raised by it is caught here and logged.
 */
package com.belvomex.utils;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Runs a task of a fixed-delay schedule; a throwable is logged, not thrown, so that one failing run
 * does not end the schedule.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            // Catching Throwable rather than Exception means Errors are swallowed and logged too.
            SentryLogcatAdapter.e("RunnableWrapper", "Task failed", t);
        }
    }
}
