/*
 * Registered in FactoryRegistry under 14647604 (0xDF8134); every call returns a new TagDF8134
 * built from the context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.TagDF8134;

/** Factory for creating the TagDF8134 object. */
public final class TagDF8134Factory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new TagDF8134(connect);
    }
}
