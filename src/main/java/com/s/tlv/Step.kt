package com.s.tlv

import com.s.parsing.ParseContext

/** A data object of the parsed card data: its tag id, the parse it belongs to and the object handed in with it, if any. */
open class Step @JvmOverloads constructor(val id: Int, val context: ParseContext, val child: Step? = null)
