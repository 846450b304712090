/*
 * Pairs an OfflineAuth store with an untyped config object; both fields are fixed at construction.
 */
package com.s.offlineauth;

/** The state of a OfflineAuth and its settings. */
public final class OfflineAuthState {
    public final OfflineAuth store;
    public final Object config;

    public OfflineAuthState(OfflineAuth store, Object config) {
        this.store = store;
        this.config = config;
    }
}
