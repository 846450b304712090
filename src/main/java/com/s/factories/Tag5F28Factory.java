/*
 * Registered in ConnectorRegistry under 24360 (0x5F28); every call wraps the given context and
 * child step in a new Tag5F28.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag5F28;

/** Factory for creating the Tag5F28 object. */
public final class Tag5F28Factory
        implements ConnectorRegistry.ConnectorFactory {
    @Override
    public final Step get(final ParseContext connect, final Step child) {
        return new Tag5F28(connect, child);
    }
}
