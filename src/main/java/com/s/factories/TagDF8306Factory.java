/*
 * Registered in FactoryRegistry under 14648070 (0xDF8306); every call returns a new TagDF8306
 * built from the context alone.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.TagDF8306;

/** Factory for creating the TagDF8306 object. */
public final class TagDF8306Factory
        implements FactoryRegistry.Factory {
    @Override
    public final Step get(final ParseContext connect) {
        return new TagDF8306(connect);
    }
}
