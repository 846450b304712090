/*
 * Registered in ConnectorRegistry under 40795 (0x9F5B); every call wraps the given context and
 * child step in a new Tag9F5B.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag9F5B;

/** Factory for creating the Tag9F5B object. */
public final class Tag9F5BFactory
        implements ConnectorRegistry.ConnectorFactory {
    @Override
    public final Step get(final ParseContext connect, final Step child) {
        return new Tag9F5B(connect, child);
    }
}
