/*
 * Decides, rule by rule, whether a key may travel between two storages. The request's
 * noImplicationKeys map blocks a key for every rule at once.
 */
package com.garlanex.config

/**
 * The rules of one propagation, over the storage ids taking part in it.
 */
class StorageRequest(
    val rules: List<StorageRule>,
    val storageIds: List<String>,
    val noImplicationKeys: Map<String, Boolean>,
) {
    // The rule's relation when it carries this key from one storage to the other, else null.
    fun relationFor(rule: StorageRule, key: String, from: String, to: String): Relation? {
        if (rule.key != key || noImplicationKeys[key] == true) return null
        // Direction matters: from is tested against app1 and to against app2.
        if (!StorageRule.matches(from, rule.app1) || !StorageRule.matches(to, rule.app2)) return null
        return rule.relation
    }
}
