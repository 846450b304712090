// Stand-in for WorkManager's WorkManagerImpl (obfuscated androidx.work.impl.O; a service): the work specs it knows.
package androidx.work.impl;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class O {
    private static O instance;
    public final Database c = new Database();
    public final Object j = new Object();
    public final TaskExecutor d_3 = new TaskExecutor();

    /** The instance of the context's app (one a caller set, else a new one). */
    public static synchronized O b(Context context) {
        if (instance == null) {
            instance = new O();
        }
        return instance;
    }

    public static class Database {
        public final Dao dao = new Dao();

        public Dao f() {
            return dao;
        }
    }

    public static class Dao {
        public final Map<String, WorkSpec> specs = new HashMap<>();

        public WorkSpec r(String id) {
            return specs.get(id);
        }
    }

    /** A work spec: whether its constraints are met. */
    public static class WorkSpec {
        public boolean constraintsMet;
    }

    public static class TaskExecutor {
        public final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getUnconfined();
    }
}
