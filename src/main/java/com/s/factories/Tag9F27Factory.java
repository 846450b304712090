/*
 * Registered in ConnectorRegistry under 40743 (0x9F27); every call wraps the given context and
 * child step in a new Tag9F27.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag9F27;

/** Factory for creating the Tag9F27 object. */
public final class Tag9F27Factory
        implements ConnectorRegistry.ConnectorFactory {
    @Override
    public final Step get(final ParseContext connect, final Step child) {
        return new Tag9F27(connect, child);
    }
}
