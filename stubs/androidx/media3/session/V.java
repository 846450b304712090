// Stand-in for a Media3 session task (obfuscated androidx.media3.session.V): runs its action.
package androidx.media3.session;

public class V implements Runnable {
    private final Runnable action;

    public V(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
