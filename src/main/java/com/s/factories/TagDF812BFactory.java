/*
 * Registered in FactoryRegistry under 14647595 (0xDF812B); every call returns a new TagDF812B
 * built from the context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.TagDF812B;

/** Factory for creating the TagDF812B object. */
public final class TagDF812BFactory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new TagDF812B(connect);
    }
}
