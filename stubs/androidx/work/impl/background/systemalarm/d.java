// Stand-in for WorkManager's SystemAlarmDispatcher (obfuscated ...systemalarm.d; a service): records its runs.
package androidx.work.impl.background.systemalarm;

public class d {
    public int runs;

    public static void b(d dispatcher) {
        dispatcher.runs++;
    }
}
