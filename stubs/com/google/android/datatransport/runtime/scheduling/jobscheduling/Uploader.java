// Stand-in for datatransport's Uploader (Firebase transport, a service): records what its event store persisted.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.ArrayList;
import java.util.List;

public class Uploader {
    public final Store c = new Store();

    public static class Store {
        public final List<Object> persisted = new ArrayList<>();

        public void k0(Iterable<?> events) {
            for (Object event : events) {
                persisted.add(event);
            }
        }
    }
}
