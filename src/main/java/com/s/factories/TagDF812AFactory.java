/*
 * Registered in FactoryRegistry under 14647594 (0xDF812A); every call returns a new TagDF812A
 * built from the context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.TagDF812A;

/** Factory for creating the TagDF812A object. */
public final class TagDF812AFactory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new TagDF812A(connect);
    }
}
