/*
 * Registered in ConnectorRegistry under 132 (0x84); every call returns a new Tag84 built from the
 * context and child step.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag84;

/** Factory for creating the Tag84 object. */
public final class Tag84Factory
        implements ConnectorRegistry.ConnectorFactory {
    @Override
    public final Step get(final ParseContext connect, final Step child) {
        return new Tag84(connect, child);
    }
}
