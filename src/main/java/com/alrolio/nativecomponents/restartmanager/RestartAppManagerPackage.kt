package com.alrolio.nativecomponents.restartmanager

import com.alrolio.EmptyPackage

/** None of this package's modules are in the tree, so it registers nothing. */
class RestartAppManagerPackage : EmptyPackage()
