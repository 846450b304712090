// Stand-in for the mPOS SDK's Clearable (com.mpos, not served by a registry).
package com.mpos.common;

/** Holds card data that can be wiped. */
public interface Clearable {
    void clear();
}
