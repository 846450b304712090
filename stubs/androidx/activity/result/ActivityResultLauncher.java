// androidx.activity.result.ActivityResultLauncher (own code of issue 10): here until src/main/java/androidx/activity/result compiles, then it moves there.
package androidx.activity.result;

/**
 * Launches the contract it was registered with; the result goes to the registered callback.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
