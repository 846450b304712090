// Stand-in for WorkManager's ConstraintTrackingWorker (a service): the state its delegate start reads.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.AbstractFuture;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Unlike WorkManager's ConstraintTrackingWorker, this stub is not itself a ListenableWorker.
 */
public class ConstraintTrackingWorker {
    public final Context a_5;
    public final Params b_3;
    public final Params e;
    public final Object f = new Object();
    public volatile boolean g;
    public final AbstractFuture h = new AbstractFuture();
    public ListenableWorker i;

    public ConstraintTrackingWorker(Context context, Params params) {
        this.a_5 = context;
        this.b_3 = params;
        this.e = params;
    }

    /** The worker's parameters: id, input data, factory and executor. */
    public static class Params {
        public final UUID a;
        public final Data b;
        public final Executor c;
        public final Factory e;

        public Params(UUID id, Map<String, Object> input, Executor executor, Factory factory) {
            this.a = id;
            this.b = new Data(input);
            this.c = executor;
            this.e = factory;
        }
    }

    public static class Data {
        public final Map<String, Object> a;

        public Data(Map<String, Object> values) {
            this.a = values;
        }
    }

    /** Makes the delegate worker, or null. */
    public interface Factory {
        ListenableWorker a(Context context, String className, Params params);
    }
}
