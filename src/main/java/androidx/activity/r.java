package androidx.activity;

/**
 * Reports that the activity is fully drawn once no reporter holds it back.
 */
public final class r {
    public final Runnable b;
    public int c;
    public boolean d;

    public r(Runnable onFullyDrawn) {
        this.b = onFullyDrawn;
    }

    /** The posted report: runs the callback once, when no reporter is left. */
    public static void a(r reporter) {
        synchronized (reporter) {
            if (reporter.c == 0 && !reporter.d) {
                reporter.d = true;
                reporter.b.run();
            }
        }
    }
}
