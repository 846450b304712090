package androidx.camera.video.internal

import android.os.StatFs
import androidx.camera.video.OutputOptions
import androidx.camera.video.q
import androidx.camera.video.r
import androidx.camera.video.t

class e(@JvmField val a: OutputOptions) {

    /**
     * Gets the approximate continuous available storage space in bytes.
     */
    fun a(): Long {
        // The branch follows the runtime type of the options given at construction. An unlisted
        // subtype raises AssertionError instead of returning a size.
        return when (val options = a) {
            // We assume continuous storage space by using the available bytes from the file system.
            is r -> StatFs(options.b.d().path).availableBytes
            // We assume continuous storage space by using the max long value.
            is t, is q -> Long.MAX_VALUE
            else -> throw AssertionError("Unknown OutputOptions: $options")
        }
    }
}
