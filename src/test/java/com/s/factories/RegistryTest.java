/*
 * Checks the two tag registries: FactoryRegistry maps a tag number to its data object class, and
 * ConnectorRegistry does the same for a tag found under a parent Step.
 */
package com.s.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;
import com.s.tlv.Tag84;
import com.s.tlv.Tag9F02;
import com.s.tlv.TagFF000001;

import org.junit.Test;

public class RegistryTest {
    private final ParseContext context = new ParseContext();

    @Test
    public void resolvesTagsToTheirDataObjects() {
        FactoryRegistry registry = new FactoryRegistry();
        Step amount = registry.resolve(0x9F02, context);
        assertEquals(Tag9F02.class, amount.getClass());
        assertEquals(0x9F02, amount.getId());
        assertSame(context, amount.getContext());
        assertEquals(TagFF000001.class, registry.resolve(0xFF000001, context).getClass());
        // An unknown tag falls back to a plain Step that keeps the requested id.
        Step unknown = registry.resolve(0x1234, context);
        assertEquals(Step.class, unknown.getClass());
        assertEquals(0x1234, unknown.getId());

        ConnectorRegistry connectors = new ConnectorRegistry();
        Step parent = new Step(0x6F, context);
        Step dfName = connectors.resolve(0x84, context, parent);
        assertEquals(Tag84.class, dfName.getClass());
        // The resolved object reports the parent it was given through getChild.
        assertSame(parent, dfName.getChild());
        assertEquals(Step.class, connectors.resolve(0x1234, context, parent).getClass());
        // create builds the registry's own entry under the parent, with id 0xFF000006.
        assertEquals(0xFF000006, ConnectorRegistry.create(context, parent).getId());
    }
}
