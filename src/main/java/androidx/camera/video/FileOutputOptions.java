/*
 * An output option for recording to a file. The file lives in a nested holder, is set once at
 * construction and is read back through getFile.
 */
package androidx.camera.video;

import java.io.File;

/**
 * A recording to a file.
 */
public final class FileOutputOptions extends OutputOptions {
    public final FileOutputOptionsInternal mFileOutputOptionsInternal;

    public FileOutputOptions(File file) {
        // The file is stored as given; nothing here checks it for null or existence.
        this.mFileOutputOptionsInternal = new FileOutputOptionsInternal(file);
    }

    public static final class FileOutputOptionsInternal {
        private final File file;

        FileOutputOptionsInternal(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }
}
