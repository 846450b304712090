// Stand-in for AndroidX Room's CoroutinesRoom: runs a DAO's suspending call (here directly on the calling thread).
package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public class CoroutinesRoom {
    public static <R> Object execute(RoomDatabase db, boolean inTransaction, Callable<R> callable,
            Continuation<? super R> continuation) throws Exception {
        if (!inTransaction) {
            return callable.call();
        }
        db.beginTransaction();
        try {
            R result = callable.call();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static <R> Object execute(RoomDatabase db, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, Continuation<? super R> continuation) throws Exception {
        return execute(db, inTransaction, callable, continuation);
    }
}
