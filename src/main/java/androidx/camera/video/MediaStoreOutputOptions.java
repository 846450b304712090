package androidx.camera.video;

/**
 * A recording to the media store.
 */
public final class MediaStoreOutputOptions extends OutputOptions {
}
