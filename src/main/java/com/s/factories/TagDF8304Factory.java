/*
 * Registered in ConnectorRegistry under 14648068 (0xDF8304); every call wraps the given context
 * and child step in a new TagDF8304 instance.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.TagDF8304;

/** Factory for creating the TagDF8304 object. */
public final class TagDF8304Factory
        implements ConnectorRegistry.ConnectorFactory  {
    @Override
    public final Step get(
            final ParseContext connect,
            final Step child) {
        return new TagDF8304(connect, child);
    }
}
