/*
 * Registered in FactoryRegistry under 40706 (0x9F02); every call returns a new Tag9F02 built from
 * the context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag9F02;

/** Factory for creating the Tag9F02 object. */
public final class Tag9F02Factory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new Tag9F02(connect);
    }
}
