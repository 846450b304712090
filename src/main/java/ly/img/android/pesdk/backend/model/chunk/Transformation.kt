package ly.img.android.pesdk.backend.model.chunk

import android.graphics.Matrix

/**
 * The transformation of the image on the screen.
 */
class Transformation : Matrix()
