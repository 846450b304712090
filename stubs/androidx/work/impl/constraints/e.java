// Stand-in for WorkManager's constraint listening (obfuscated ...constraints.e): hands back the listening job.
package androidx.work.impl.constraints;

import androidx.work.impl.O;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;

public final class e {
    private e() {
    }

    public static CompletableJob a(WorkConstraintsTracker tracker, O.WorkSpec spec, CoroutineDispatcher dispatcher,
            Object listener) {
        // Ignores its arguments, so no listener is ever called.
        return JobKt.Job(null);
    }
}
