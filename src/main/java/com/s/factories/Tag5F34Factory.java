/*
 * Registered in ConnectorRegistry under 24372 (0x5F34); every call wraps the given context and
 * child step in a new Tag5F34.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag5F34;

/** Factory for creating the Tag5F34 object. */
public final class Tag5F34Factory
        implements ConnectorRegistry.ConnectorFactory {
    @Override
    public final Step get(final ParseContext connect, final Step child) {
        return new Tag5F34(connect, child);
    }
}
