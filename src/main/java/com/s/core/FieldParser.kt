/*
 * Example: from 2 with length 3 on a 4-byte array runs past the end, so the result is an empty
 * array.
 */
package com.s.core

/** Cuts fields out of recovered data; a field out of range is empty. */
class FieldParser {
    fun field(data: ByteArray, from: Int, length: Int): ByteArray =
        if (from < 0 || length < 0 || from + length > data.size) byteArrayOf() else data.copyOfRange(from, from + length)
}
