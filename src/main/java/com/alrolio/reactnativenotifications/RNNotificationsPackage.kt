package com.alrolio.reactnativenotifications

import android.app.Application
import com.alrolio.EmptyPackage

/** None of this package's modules are in the tree, so it registers nothing. */
class RNNotificationsPackage(@Suppress("UNUSED_PARAMETER") application: Application) : EmptyPackage()
