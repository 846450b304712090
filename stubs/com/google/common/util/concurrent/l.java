// Stand-in for Guava's ImmediateFuture (obfuscated com.google.common.util.concurrent.l, as relocated in an AAR): its null future.
package com.google.common.util.concurrent;

public final class l {
    private l() {
    }

    public static final ListenableFuture<Object> b = new ListenableFuture<Object>() {
        @Override
        public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public Object get() {
            return null;
        }

        @Override
        public Object get(long timeout, java.util.concurrent.TimeUnit unit) {
            return null;
        }
    };
}
