package androidx.camera.video;

/**
 * Where a recording goes.
 */
public abstract class OutputOptions {
}
