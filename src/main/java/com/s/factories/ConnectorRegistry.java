/*
 * Maps integer tag numbers to factories that each build a Step from a parse context and a child
 * Step. The constructor fills the table once with fixed entries. resolve then looks a number up
 * and either calls the registered factory or, for an unknown number, builds a plain Step that
 * carries just that number and the context. The keys are the hex tag names of the factory classes
 * read as integers, so 24356 is 0x5F24 and 40811 is 0x9F6B. The static create skips the table and
 * always yields a plain Step numbered -16777210.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;

import java.util.HashMap;
import java.util.Map;

public final class ConnectorRegistry {
    /**
     * Final only as a reference: any caller can still add, replace or remove entries, and HashMap
     * gives no synchronization if that happens while resolve runs on another thread.
     */
    public final Map<Integer, ConnectorFactory> factories = new HashMap<>();

    /**
     * Contract for a table entry: it receives the context and the child step passed to resolve and
     * returns the Step to use for that tag.
     */
    public interface ConnectorFactory {
        Step get(ParseContext connect, Step child);
    }

    /**
     * Each put stores a new factory instance, and a repeated key would replace the earlier entry,
     * since HashMap keeps only the last value per key.
     */
    public ConnectorRegistry() {
        factories.put(24356, new Tag5F24Factory());
        factories.put(40811, new Tag9F6BFactory());
        factories.put(14648066, new TagDF8302Factory());
        factories.put(24360, new Tag5F28Factory());
        factories.put(40711, new Tag9F07Factory());
        factories.put(24368, new Tag5F30Factory());
        factories.put(140, new Tag8CFactory());
        factories.put(142, new Tag8EFactory());
        factories.put(40797, new Tag9F5DFactory());
        factories.put(40809, new Tag9F69Factory());
        factories.put(40774, new Tag9F46Factory());
        factories.put(40722, new Tag9F12Factory());
        factories.put(128, new Tag80Factory());
        factories.put(119, new Tag77Factory());
        factories.put(40758, new Tag9F36Factory());
        factories.put(40754, new Tag9F32Factory());
        factories.put(14648068, new TagDF8304Factory());
        factories.put(40778, new Tag9F4AFactory());
        factories.put(40814, new Tag9F6EFactory());
        factories.put(40712, new Tag9F08Factory());
        factories.put(57163, new TagDF4BFactory());
        factories.put(130, new Tag82Factory());
        factories.put(86, new Tag56Factory());
        factories.put(80, new Tag50Factory());
        factories.put(40803, new Tag9F63Factory());
        factories.put(40772, new Tag9F44Factory());
        factories.put(40806, new Tag9F66Factory());
        factories.put(40736, new Tag9F20Factory());
        factories.put(40735, new Tag9F1FFactory());
        factories.put(40720, new Tag9F10Factory());
        factories.put(165, new TagA5Factory());
        factories.put(90, new Tag5AFactory());
        factories.put(40781, new Tag9F4DFactory());
        factories.put(40804, new Tag9F64Factory());
        factories.put(40807, new Tag9F67Factory());
        factories.put(40719, new Tag9F0FFactory());
        factories.put(148, new Tag94Factory());
        factories.put(40780, new Tag9F4CFactory());
        factories.put(112, new Tag70Factory());
        factories.put(40770, new Tag9F42Factory());
        factories.put(132, new Tag84Factory());
        factories.put(40779, new Tag9F4BFactory());
        factories.put(40795, new Tag9F5BFactory());
        factories.put(24372, new Tag5F34Factory());
        factories.put(40742, new Tag9F26Factory());
        factories.put(40743, new Tag9F27Factory());
        factories.put(111, new Tag6FFactory());
        factories.put(40721, new Tag9F11Factory());
        factories.put(40775, new Tag9F47Factory());
        factories.put(144, new Tag90Factory());
        factories.put(24365, new Tag5F2DFactory());
        factories.put(14648067, new TagDF8303Factory());
        factories.put(40784, new Tag9F50Factory());
        factories.put(40717, new Tag9F0DFactory());
        factories.put(40718, new Tag9F0EFactory());
        factories.put(135, new Tag87Factory());
        factories.put(48908, new TagBF0CFactory());
        factories.put(40802, new Tag9F62Factory());
        factories.put(40805, new Tag9F65Factory());
        factories.put(14648069, new TagDF8305Factory());
        factories.put(87, new Tag57Factory());
        factories.put(40776, new Tag9F48Factory());
        factories.put(40760, new Tag9F38Factory());
        factories.put(40740, new Tag9F24Factory());
        factories.put(24357, new Tag5F25Factory());
        factories.put(143, new Tag8FFactory());
        factories.put(40816, new Tag9F70Factory());
        factories.put(40817, new Tag9F71Factory());
        factories.put(40818, new Tag9F72Factory());
        factories.put(40819, new Tag9F73Factory());
        factories.put(40820, new Tag9F74Factory());
        factories.put(40821, new Tag9F75Factory());
        factories.put(40822, new Tag9F76Factory());
        factories.put(40823, new Tag9F77Factory());
        factories.put(40824, new Tag9F78Factory());
        factories.put(40825, new Tag9F79Factory());
        // 0x9F60 and 0x9F61 both resolve through the same factory class, each key with its own
        // instance.
        factories.put(40800, new Tag9F60And9F61Factory());
        factories.put(40801, new Tag9F60And9F61Factory());
        factories.put(146, new Tag92Factory());
        factories.put(40729, new Tag9F19Factory());
        // Four-byte tags with a leading 0xFF byte exceed the positive int range, so 0xFF000006 is
        // stored as its two's-complement value -16777210.
        factories.put(-16777210, new TagFF000006Factory());
    }

    /**
     * Ignores child and uses -16777210, the number also registered for TagFF000006Factory, but
     * builds the Step directly instead of going through that factory.
     */
    private static Step newDefaultStep(final ParseContext connect,
                                       final Step child) {
        return new Step(-16777210, connect);
    }

    /**
     * Fallback for resolve: only id and connect reach the Step, while other and child are accepted
     * to fit the factory signature and are dropped.
     */
    private static Step newStep(final int id,
                                final ParseContext connect,
                                final ParseContext other,
                                final Step child) {
        return new Step(id, connect);
    }

    /**
     * Static entry point that needs no registry instance; the child argument has no effect on the
     * result.
     */
    public static Step create(final ParseContext connect,
                       final Step child) {
        return newDefaultStep(connect, child);
    }

    /**
     * The fallback lambda is created on every call, even for registered ids, and captures id and
     * connect. Example: resolve(24360, ctx, c) returns new Tag5F28(ctx, c), while resolve(1, ctx,
     * c) returns new Step(1, ctx).
     */
    public final Step resolve(final int id,
                        final ParseContext connect,
                        final Step child) {
        return factories
                .getOrDefault(id,
                        (par1, par2)
                                -> newStep(id, connect, par1, par2))
                .get(connect, child);
    }
}
