package androidx.camera.video;

/**
 * A recording to a file descriptor.
 */
public final class FileDescriptorOutputOptions extends OutputOptions {
}
