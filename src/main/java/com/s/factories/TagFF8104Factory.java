/*
 * Registered in FactoryRegistry under 16744708 (0xFF8104); every call returns a new TagFF8104
 * built from the context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.TagFF8104;

/** Factory for creating the TagFF8104 object. */
public final class TagFF8104Factory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new TagFF8104(connect);
    }
}
