package com.alrolio.nativecomponents.storeReviewManager

import com.alrolio.EmptyPackage

/** None of this package's modules are in the tree, so it registers nothing. */
class StoreReviewPackage : EmptyPackage()
