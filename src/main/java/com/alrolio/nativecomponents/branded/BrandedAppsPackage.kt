package com.alrolio.nativecomponents.branded

import com.alrolio.EmptyPackage

/** None of this package's modules are in the tree, so it registers nothing. */
class BrandedAppsPackage : EmptyPackage()
