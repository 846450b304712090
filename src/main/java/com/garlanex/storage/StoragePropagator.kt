/*
 * Writes a key's value into one storage id and spreads it to other storage ids linked by
 * configured rules, recursing from storage to storage. writeValue seeds the recursion with the
 * given ids plus this app's own id. propagateChange writes or removes the value where allowed,
 * notifies listeners when a change lands on the own storage, then follows each rule relation to
 * the remaining ids.
 */
package com.garlanex.storage

import android.content.Context
import com.garlanex.config.SharedStorageConfig
import com.garlanex.config.StorageRequest
import com.garlanex.emitter.RnEventEmitter

class StoragePropagator(
    context: Context,
    val storage: LocalStorage,
    val config: SharedStorageConfig,
) {

    private val emitter: RnEventEmitter = RnEventEmitter(context)
    val ownStorageId: String = config.myStorageId

    fun propagateChange(
        storageId: String,
        isHard: Boolean,
        storageIds: List<String>,
        request: StorageRequest,
        key: String,
        value: String?,
        isSameStorageId: Boolean,
        rootHardMethod: Boolean,
        rootOriginMethod: Boolean
    ) {

        // Each call copies the list without the current id, so a path never revisits one of its
        // own storages and depth is bounded by the list size; separate branches may still reach
        // the same storage.
        val pruned: MutableList<String> = ArrayList(storageIds)
        pruned.remove(storageId)
        // The root call of a hard write skips both the check and the local write, and only
        // propagates. Other calls stop on an equal value, or on any existing value over a soft
        // relation: a soft link onto a storage holding "x" stops there even for "y".
        if (!rootHardMethod || !rootOriginMethod) {
            val oldValue = storage.getValue(storageId, key)
            // Value unchanged, or already set without a hard relation: stop further propagation
            if (oldValue == value ||
                (oldValue != null && !isHard)
            ) {
                return
            }
            if (value != null) {
                storage.setValue(storageId, key, value)
            } else {
                storage.prefs.edit().remove(LocalStorage.keyFor(storageId, key)).apply()
            }
        }
        // From writeValue, isSameStorageId is true when the write started on another storage, so
        // listeners hear only of changes arriving from elsewhere.
        if (isSameStorageId && storageId == ownStorageId) {
            // emit only if set on own storage Id.
            if (value != null) {
                emitter.notifySet(key, value)
            } else {
                emitter.notifyRemoved(key)
            }
        }
        // Only the first rule giving a relation from storageId to nextId counts; the child is hard
        // if the root write was hard or that relation is.
        for (nextId in pruned) {
            val implication = request.rules.asSequence()
                .mapNotNull { rule -> request.relationFor(rule, key, storageId, nextId) }
                .firstOrNull()
            if (implication != null) {
                propagateChange(
                    nextId,
                    rootHardMethod || implication.isHard,
                    pruned,
                    request,
                    key,
                    value,
                    isSameStorageId,
                    rootHardMethod,
                    false
                )
            }
        }
    }

    // Writes a value (or removes it when null) and propagates it to related storages
    fun writeValue(
        storageId: String,
        key: String,
        value: String?,
        storageIds: ArrayList<String>,
        isHard: Boolean
    ) {
        val allStorageIds: MutableList<String> = ArrayList(storageIds)
        allStorageIds.add(ownStorageId) // So that own storage Id is also treated as shared storage ID for rules.
        // Throws NullPointerException when no rules are configured.
        val ruleSet = config.rules!!

        // The caller's isHard goes in as rootHardMethod, so a hard write makes every link in the
        // chain hard.
        propagateChange(
            storageId,
            true,
            allStorageIds,
            StorageRequest(ruleSet.rules, allStorageIds, ruleSet.noImplicationKeys),
            key,
            value,
            storageId != ownStorageId,
            isHard,
            true
        )
    }

}
