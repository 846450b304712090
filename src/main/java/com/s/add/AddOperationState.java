/*
 * Immutable pair of an AddOperation and its settings object; nothing stops either from being null.
 */
package com.s.add;

/** The state of a AddOperation and its settings. */
public final class AddOperationState {
    public final AddOperation store;
    public final Object config;

    public AddOperationState(AddOperation store, Object config) {
        this.store = store;
        this.config = config;
    }
}
