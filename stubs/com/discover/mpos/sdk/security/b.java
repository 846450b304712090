// Stand-in for the D-PAS mPOS SDK's hash function type (com.discover.mpos.sdk, not served by a registry).
package com.discover.mpos.sdk.security;

public interface b {
    /** The hash of data. */
    byte[] Billing(byte[] data);
}
