// Stand-in for the D-PAS mPOS SDK's SHA-1 hasher (com.discover.mpos.sdk, not served by a registry): the JDK's SHA-1.
package com.discover.mpos.sdk.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a implements b {
    @Override
    public byte[] Billing(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
