/*
 * Registered in FactoryRegistry under 156 (0x9C); every call returns a new Tag9C built from the
 * context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag9C;

/** Factory for creating the Tag9C object. */
public final class Tag9CFactory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new Tag9C(connect);
    }
}
