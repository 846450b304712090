/*
 * Creates a new temp file on construction and opens a Sentry-instrumented output stream on it,
 * which the caller must close.
 */
package com.alrolio.nativecomponents.shareutils

import android.content.Context
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.FileOutputStream
import java.io.IOException

internal class TempImageFile @Throws(IOException::class) constructor(context: Context) : TempShareFileBase(context) {
  init {
    this.openNewTemp()
  }

  @Throws(IOException::class)
  fun createWriteStream(): FileOutputStream {
    return SentryFileOutputStream.Factory.create(FileOutputStream(mFile), mFile)
  }
}
