package com.s.parsing

/** The parse that data objects are created in. */
class ParseContext
