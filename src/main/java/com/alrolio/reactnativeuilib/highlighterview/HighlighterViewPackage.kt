package com.alrolio.reactnativeuilib.highlighterview

import com.alrolio.EmptyPackage

/** None of this package's modules are in the tree, so it registers nothing. */
class HighlighterViewPackage : EmptyPackage()
