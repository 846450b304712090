package com.alrolio.nativecomponents.sendcall

import com.alrolio.EmptyPackage

/** None of this package's modules are in the tree, so it registers nothing. */
class SendCallPackage : EmptyPackage()
