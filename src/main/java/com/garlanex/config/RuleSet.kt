/*
 * Splits parsed rules into two groups. A rule whose relation reports no implication only marks its
 * key in noImplicationKeys, and every other rule is kept, in order, in rules.
 */
package com.garlanex.config

import org.json.JSONArray

class RuleSet(jsonRules: JSONArray) {
    val rules = mutableListOf<StorageRule>()
    val noImplicationKeys = mutableMapOf<String, Boolean>()

    init {
        for (i in 0 until jsonRules.length()) {
            val rule = StorageRule(jsonRules.getJSONObject(i))
            if (rule.relation.isNoImplication()) {
                noImplicationKeys[rule.key] = true
            } else {
                rules.add(rule)
            }
        }
    }
}
