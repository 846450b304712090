// Stand-in for the mPOS SDK's FCI data type (com.mpos, not served by a registry).
package com.mpos.fci;

public interface FciData {
    /** The DF name (tag 84). */
    byte[] getDfName();
}
