// Stand-in for AndroidX Room's CoroutinesRoom: runs a DAO's suspending call (here directly on the calling thread).
package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public class CoroutinesRoom {
    /**
     * Ignores the continuation and makes the call at once, whereas Room moves the call to its own
     * dispatcher unless a transaction is already open.
     */
    public static <R> Object execute(RoomDatabase db, boolean inTransaction, Callable<R> callable,
            Continuation<? super R> continuation) {
        if (!inTransaction) {
            return call(callable);
        }
        db.beginTransaction();
        try {
            R result = call(callable);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static <R> Object execute(RoomDatabase db, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, Continuation<? super R> continuation) {
        return execute(db, inTransaction, callable, continuation);
    }

    /** Rethrows what the callable threw unwrapped, as a suspending call does. */
    private static <R> R call(Callable<R> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            return CoroutinesRoom.<RuntimeException, R>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception, R> R rethrow(Exception e) throws E {
        throw (E) e;
    }
}
