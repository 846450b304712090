package com.alrolio.nativecomponents.shareutils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.facebook.drawee.drawable.ArrayDrawable
import com.facebook.react.views.image.ReactImageView
import com.facebook.react.views.imagehelper.ImageSource
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.reflect.Field

internal object BitmapExtractor {
  /**
   * Inspects a view for the bitmap it holds, if indeed it's a view that holds a bitmap, and
   * returns the bitmap.
   *
   * NOTE: If the image hasn't loaded yet this function returns null.
   */
  fun extractBitmapFromView(imageView: ReactImageView): Bitmap? {
    val drawable = imageView.drawable
    return if (drawable != null) findBitmapInDrawableTree(drawable) else null
  }

  /**
   * Extracts the image source of a view; even if the image hasn't been loaded yet.
   */
  fun extractImageSourceFromView(imageView: ReactImageView): ImageSource? =
    readImageSource(imageView)

  /**
   * Depth-first search in which the first bitmap found wins. Drawables holding no bitmap yield
   * null.
   */
  private fun findBitmapInDrawableTree(drawable: Drawable): Bitmap? =
    if (drawable is ArrayDrawable) {
      // A composite
      var bitmap: Bitmap? = null
      for (i in 0..<drawable.numberOfLayers) {
        // Null layers are skipped rather than ending the search.
        val subDrawable = drawable.getDrawable(i) ?: continue
        bitmap = findBitmapInDrawableTree(subDrawable)
        if (bitmap != null) break
      }
      bitmap
    } else if (drawable is BitmapDrawable) {
      // A leaf that contains a bitmap
      drawable.bitmap
    } else if (drawable.current != drawable) {
      // Another composite, but this one is also a DrawableContainer.
      findBitmapInDrawableTree(drawable.current)
    } else {
      // Drawables that don't contain bitmaps.
      null
    }

  /**
   * Reads the `imageSource` field of a given react native image view (or of one of its
   * superclasses) using reflection.
   */
  internal fun readImageSource(view: Any): ImageSource? {
    // Walks up the class chain because the field may be declared on a superclass. Lookup is by
    // name, so a renamed field yields null.
    val field: Field? = findField(view.javaClass, "imageSource")
    if (field == null) {
      SentryLogcatAdapter.e("ImageViewUtils", "${view.javaClass.name} declares no 'imageSource' field - React Native renamed it, or R8 stripped its name")
      return null
    }

    try {
      field.isAccessible = true
      // A value of another type yields null instead of throwing.
      return field.get(view) as? ImageSource
    } catch (t: Exception) {
      SentryLogcatAdapter.e("ImageViewUtils", "Failed to read 'imageSource' from ${view.javaClass.name}", t)
      return null
    }
  }

  private fun findField(clazz: Class<*>?, name: String): Field? {
    // Recursion ends after Object, whose superclass is null.
    if (clazz == null) return null
    return try {
      clazz.getDeclaredField(name)
    } catch (e: NoSuchFieldException) {
      findField(clazz.superclass, name)
    }
  }
}
