/*
 * Maps integer tag numbers to factories that each build a Step from a parse context alone, with no
 * child step. The constructor fills the table, and resolve looks a number up and calls the
 * matching factory. For an unknown number it builds a plain Step holding that number and the
 * context. Keys are the hex tag names of the factory classes read as integers: 156 is 0x9C and
 * 14647564 is 0xDF810C, while tags beginning 0xFF0000 come out negative. Unlike ConnectorRegistry
 * it has no static shortcut, and it keeps its table in a non-final field.
 */
package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.Step;

import java.util.HashMap;
import java.util.Map;

public final class FactoryRegistry {
    /**
     * Public and non-final: a caller may swap the whole map or edit its entries, and resolve reads
     * whichever map the field holds at call time. A null assigned here makes resolve throw
     * NullPointerException.
     */
    public Map<Integer, Factory> factories;

    /**
     * Single-argument contract: the factory gets only the context given to resolve, so the Steps
     * it builds have no child passed in.
     */
    public interface Factory {
        Step get(ParseContext connect);
    }

    /**
     * Fills a new HashMap with fixed entries; a repeated put for the same key would keep only the
     * last factory.
     */
    public FactoryRegistry() {
        factories = new HashMap<>();
        factories.put(40706, new Tag9F02Factory());
        factories.put(40707, new Tag9F03Factory());
        factories.put(40787, new Tag9F53Factory());
        factories.put(24362, new Tag5F2AFactory());
        factories.put(24374, new Tag5F36Factory());
        factories.put(156, new Tag9CFactory());
        factories.put(14647564, new TagDF810CFactory());
        factories.put(40725, new Tag9F15Factory());
        factories.put(40705, new Tag9F01Factory());
        factories.put(40828, new Tag9F7CFactory());
        factories.put(40726, new Tag9F16Factory());
        factories.put(40730, new Tag9F1AFactory());
        factories.put(40732, new Tag9F1CFactory());
        factories.put(40782, new Tag9F4EFactory());
        factories.put(40734, new Tag9F1EFactory());
        factories.put(14647602, new TagDF8132Factory());
        factories.put(14647603, new TagDF8133Factory());
        factories.put(14647606, new TagDF8136Factory());
        factories.put(14647604, new TagDF8134Factory());
        factories.put(14647605, new TagDF8135Factory());
        factories.put(14647578, new TagDF811AFactory());
        factories.put(40768, new Tag9F40Factory());
        factories.put(40757, new Tag9F35Factory());
        factories.put(14647591, new TagDF8127Factory());
        factories.put(14647600, new TagDF8130Factory());
        factories.put(14647597, new TagDF812DFactory());
        factories.put(40813, new Tag9F6DFactory());
        // 0xFF000001 is above Integer.MAX_VALUE, so it is stored as the two's-complement int
        // -16777215. The other 0xFF0000xx keys below follow the same pattern, for example
        // 0xFF00000D as -16777203.
        factories.put(-16777215, new TagFF000001Factory());
        factories.put(14647584, new TagDF8120Factory());
        factories.put(14647585, new TagDF8121Factory());
        factories.put(14647586, new TagDF8122Factory());
        factories.put(14647590, new TagDF8126Factory());
        factories.put(14647589, new TagDF8125Factory());
        factories.put(14647588, new TagDF8124Factory());
        factories.put(14647587, new TagDF8123Factory());
        factories.put(14647579, new TagDF811BFactory());
        factories.put(14647576, new TagDF8118Factory());
        factories.put(14647577, new TagDF8119Factory());
        factories.put(14647583, new TagDF811FFactory());
        factories.put(-16777214, new TagFF000002Factory());
        factories.put(40713, new Tag9F09Factory());
        factories.put(14647582, new TagDF811EFactory());
        factories.put(14647596, new TagDF812CFactory());
        factories.put(14647575, new TagDF8117Factory());
        factories.put(14647593, new TagDF8129Factory());
        factories.put(14647573, new TagDF8115Factory());
        factories.put(14647574, new TagDF8116Factory());
        // Three-byte tags starting 0xFF still fit a positive int: 0xFF8106 is 16744710.
        factories.put(16744710, new TagFF8106Factory());
        factories.put(40756, new Tag9F34Factory());
        factories.put(149, new Tag95Factory());
        factories.put(40755, new Tag9F33Factory());
        factories.put(14648071, new TagDF8307Factory());
        factories.put(14647569, new TagDF8111Factory());
        factories.put(24407, new Tag5F57Factory());
        factories.put(14647559, new TagDF8107Factory());
        factories.put(14647558, new TagDF8106Factory());
        factories.put(16744709, new TagFF8105Factory());
        factories.put(16744708, new TagFF8104Factory());
        factories.put(14647594, new TagDF812AFactory());
        factories.put(14647595, new TagDF812BFactory());
        factories.put(14648070, new TagDF8306Factory());
        factories.put(40830, new Tag9F7EFactory());
        factories.put(14647601, new TagDF8131Factory());
        factories.put(14647566, new TagDF810EFactory());
        factories.put(14647567, new TagDF810FFactory());
        factories.put(14647568, new TagDF8110Factory());
        factories.put(14647572, new TagDF8114Factory());
        factories.put(14647607, new TagDF8137Factory());
        factories.put(14647570, new TagDF8112Factory());
        factories.put(16744707, new TagFF8103Factory());
        factories.put(16744706, new TagFF8102Factory());
        factories.put(14648065, new TagDF8301Factory());
        factories.put(40733, new Tag9F1DFactory());
        factories.put(154, new Tag9AFactory());
        factories.put(40737, new Tag9F21Factory());
        factories.put(40759, new Tag9F37Factory());
        factories.put(40810, new Tag9F6AFactory());
        factories.put(-16777203, new TagFF00000DFactory());
        factories.put(-16777201, new TagFF00000FFactory());
        factories.put(-16777204, new TagFF00000CFactory());
        factories.put(-16777200, new TagFF000010Factory());
        factories.put(-16777199, new TagFF000011Factory());
        factories.put(-16777198, new TagFF000012Factory());
        factories.put(-16777197, new TagFF000013Factory());
        factories.put(-16777196, new TagFF000014Factory());
        factories.put(-16777195, new TagFF000015Factory());
        factories.put(-16777194, new TagFF000016Factory());
        factories.put(-16777193, new TagFF000017Factory());
        factories.put(-16777192, new TagFF000018Factory());
        factories.put(14647560, new TagDF8108Factory());
        factories.put(57185, new TagDF61Factory());
        factories.put(57184, new TagDF60Factory());
        factories.put(14647561, new TagDF8109Factory());
        factories.put(57186, new TagDF62Factory());
        factories.put(14647562, new TagDF810AFactory());
        factories.put(57187, new TagDF63Factory());
        factories.put(40796, new Tag9F5CFactory());
        factories.put(14647563, new TagDF810BFactory());
        factories.put(14647565, new TagDF810DFactory());
        factories.put(14647592, new TagDF8128Factory());
    }

    /**
     * Fallback for unregistered numbers: child is accepted to fit the lambda shape and ignored, so
     * the Step carries only id and connect.
     */
    private static Step createFrom(final int id,
                                   final ParseContext connect,
                                   final ParseContext child) {
        return new Step(id, connect);
    }

    /**
     * A new fallback lambda, capturing id and connect, is built on each call whether or not it is
     * needed. Example: resolve(40706, ctx) returns new Tag9F02(ctx), and resolve(7, ctx) returns
     * new Step(7, ctx).
     */
    public final Step resolve(final int id,
                           final ParseContext connect) {
        return factories
                .getOrDefault(id,
                        connect2  -> createFrom(id, connect, connect2))
                .get(connect);
    }
}
