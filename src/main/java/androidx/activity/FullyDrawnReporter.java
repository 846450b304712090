/*
 * Runs the fully-drawn callback once, and only while reporterCount is zero.
 */
package androidx.activity;

/**
 * Reports that the activity is fully drawn once no reporter holds it back.
 */
public final class FullyDrawnReporter {
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportedFullyDrawn;

    public FullyDrawnReporter(Runnable onFullyDrawn) {
        this.reportFullyDrawn = onFullyDrawn;
    }

    /** The posted report: runs the callback once, when no reporter is left. */
    public static void report(FullyDrawnReporter reporter) {
        // Locks on the reporter so the check and the flag set happen together. Without the lock,
        // two reports could both see false and run the callback twice.
        synchronized (reporter) {
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                // Set before running, so a report made from inside the callback re-enters the
                // lock, sees true and does nothing.
                reporter.reportedFullyDrawn = true;
                reporter.reportFullyDrawn.run();
            }
        }
    }
}
