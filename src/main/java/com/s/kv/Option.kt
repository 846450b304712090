/*
 * Defines a labeled choice; Application also carries an index.
 */
package com.s.kv

import com.s.common.TextLabel

interface Option {
    val label: TextLabel

    data class Application(override val label: TextLabel, val index: Int) : Option
}
