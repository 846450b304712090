// Stand-in for WorkManager's ConstraintTrackingWorker tag holder (obfuscated androidx.work.impl.workers.a).
package androidx.work.impl.workers;

public final class a {
    private a() {
    }

    public static final String a = "ConstraintTrkngWrkr";
}
