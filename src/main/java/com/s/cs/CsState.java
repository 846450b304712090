/*
 * Immutable pair of a CsStore and its settings object, fixed at construction.
 */
package com.s.cs;

/** The state of a CsStore and its settings. */
public final class CsState {
    public final CsStore store;
    public final Object config;

    public CsState(CsStore store, Object config) {
        this.store = store;
        this.config = config;
    }
}
