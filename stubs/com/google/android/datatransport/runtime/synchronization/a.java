// Stand-in for datatransport's SynchronizationGuard (obfuscated ...synchronization.a): its critical section.
package com.google.android.datatransport.runtime.synchronization;

public interface a {
    interface a_2 {
        Object execute();
    }
}
