// Stand-in for WorkManager's WorkConstraintsTracker (a service): asks the spec whether its constraints are met.
package androidx.work.impl.constraints;

import androidx.work.impl.O;

public class WorkConstraintsTracker {
    public final Object trackers;

    public WorkConstraintsTracker(Object trackers) {
        this.trackers = trackers;
    }

    public boolean a(O.WorkSpec spec) {
        return spec.constraintsMet;
    }
}
