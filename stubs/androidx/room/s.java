// Stand-in for Room's TransactionExecutor (obfuscated androidx.room.s): runs the next task when one ends.
package androidx.room;

public class s {
    public int scheduled;

    public void a() {
        scheduled++;
    }
}
