/*
 * Each relation has a symbol and a hard flag; only HARD is hard, and isNoImplication singles out
 * the third kind.
 */
package com.garlanex.config

/**
 * How a rule carries a key from app1 to app2: a soft relation fills only an unset value, a hard
 * one overwrites it, and a no-implication rule keeps the key from travelling at all.
 */
enum class Relation(val relationSymbol: String, val isHard: Boolean) {
    SOFT("->", false),
    HARD("=>", true),
    NO_IMPLICATION("!", false);

    fun isNoImplication(): Boolean = this == NO_IMPLICATION
}
