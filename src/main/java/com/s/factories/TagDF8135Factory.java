/*
 * Registered in FactoryRegistry under 14647605 (0xDF8135); every call returns a new TagDF8135
 * built from the context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.TagDF8135;

/** Factory for creating the TagDF8135 object. */
public final class TagDF8135Factory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new TagDF8135(connect);
    }
}
