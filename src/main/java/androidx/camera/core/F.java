package androidx.camera.core;

/**
 * The result of a focus and metering action.
 */
public class F {
    public final boolean a;

    public F(boolean focusSuccessful) {
        this.a = focusSuccessful;
    }
}
