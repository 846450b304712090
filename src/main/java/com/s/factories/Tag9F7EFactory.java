/*
 * Registered in FactoryRegistry under 40830 (0x9F7E); every call returns a new Tag9F7E built from
 * the context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag9F7E;

/** Factory for creating the Tag9F7E object. */
public final class Tag9F7EFactory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new Tag9F7E(connect);
    }
}
