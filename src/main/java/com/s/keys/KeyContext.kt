package com.s.keys

/** The key set that an offline data authentication runs with. */
class KeyContext
