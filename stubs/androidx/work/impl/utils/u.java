// Stand-in for WorkManager's SynchronousExecutor (obfuscated androidx.work.impl.utils.u).
package androidx.work.impl.utils;

import java.util.concurrent.Executor;

public class u implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
