/*
 * Combines a holder release callback, a window-insets listener and a static protobuf size helper,
 * which share no state.
 */
package androidx.media3.exoplayer.source

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.j

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream

class M : j<Any>, OnApplyWindowInsetsListener {

    /**
     * Releases the b object held by the holder that is passed in.
     */
    override fun accept(holder: Any) {
        (holder as N.b).b.release()
    }

    /** Sizes the view to the height of the status bar inset. */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(1).top
        val layoutParams = v.layoutParams
        // Layout params are reassigned only when the height actually changes, because setting them
        // requests a new layout.
        if (layoutParams.height != top) {
            layoutParams.height = top
            v.layoutParams = layoutParams
        }
        // The insets are returned unchanged and not consumed, so they still reach other handlers.
        return insets
    }

    companion object {
        @JvmStatic
        fun a(value: Int, size1: Int, size2: Int, size3: Int): Int {
            // Adds the varint size of value to the three given sizes. For example, 300 takes 2
            // bytes, so a(300, 1, 4, 0) returns 7, and any negative value counts as 5 bytes.
            return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3
        }
    }
}
