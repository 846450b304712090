/*
 * Parses one rule object into its key, its two app patterns and a relation, which is chosen by
 * matching the relation string against each Relation's relationSymbol; a string that matches none
 * throws.
 */
package com.garlanex.config

import org.json.JSONObject

class StorageRule(jsonRule: JSONObject) {
    val key: String = jsonRule.getString("key")
    val relation: Relation
    val app1: String = jsonRule.getString("app1")
    val app2: String = jsonRule.getString("app2")

    init {
        val relationKey = jsonRule.getString("relation")
        relation = Relation.values().find { it.relationSymbol == relationKey }
            ?: throw Exception("SharedStorage: unknown relation $relationKey")
    }

    companion object {
        fun matches(appId: String, match: String): Boolean {
            // "*" matches any app id; for example, matches("a", "*") is true.
            return appId == match || match == "*"
        }
    }
}
