package androidx.camera.video;

import java.io.File;

/**
 * A recording to a file.
 */
public final class r extends OutputOptions {
    public final Options b;

    public r(File file) {
        this.b = new Options(file);
    }

    public static final class Options {
        private final File file;

        Options(File file) {
            this.file = file;
        }

        public File d() {
            return file;
        }
    }
}
