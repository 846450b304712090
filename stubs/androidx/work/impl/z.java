// Stand-in for WorkManager's StartStopToken (obfuscated androidx.work.impl.z; WorkManager, a service).
package androidx.work.impl;

public class z {
}
