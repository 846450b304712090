/*
 * Registered in ConnectorRegistry under 40814 (0x9F6E); every call wraps the given context and
 * child step in a new Tag9F6E.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag9F6E;

/** Factory for creating the Tag9F6E object. */
public final class Tag9F6EFactory
        implements ConnectorRegistry.ConnectorFactory  {
    @Override
    public final Step get(final ParseContext connect, final Step child) {
        return new Tag9F6E(connect, child);
    }
}
