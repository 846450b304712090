package com.alrolio.nativecomponents.i18n

import com.alrolio.EmptyPackage

/** None of this package's modules are in the tree, so it registers nothing. */
class WixRTLPackage : EmptyPackage()
