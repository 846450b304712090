/*
 * launch forwards straight to the abstract a, which subclasses implement to start the contract.
 */
package androidx.activity.result;

/**
 * Launches the contract it was registered with; the result goes to the registered callback.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void a(I input);

    /** Unregisters the launcher. */
    public abstract void unregister();

    public void launch(I input) {
        a(input);
    }
}
