/*
 * A single-method callback that receives a launch's result of type O.
 */
package androidx.activity.result;

/**
 * Receives the result of an activity launched for it.
 */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
