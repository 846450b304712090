/*
 * Holds string keys for lookups in byte-array data maps, each made once at class initialization by
 * passing a short tag value to KernelUtils.tagToKey. The transaction flow reads the five public
 * keys to find the terminal property, the authorised amount, the application identifier and the
 * two values the amount is compared against.
 */
package com.unionpay.kernel.common;

import com.unionpay.kernel.util.KernelUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public final class KernelConstants {
    // Lookup keys for terminal data, derived from tag values
    public static final String terminalPropertyKey = KernelUtils.tagToKey((short) -24730);
    public static final String amountAuthorisedKey;
    public static final String aidKey;
    public static final String df01Key;
    public static final String df02Key;

    static {
        KernelUtils.tagToKey((short) 130);
        KernelUtils.tagToKey((short) -24778);
        KernelUtils.tagToKey((short) 87);
        KernelUtils.tagToKey((short) -24816);
        KernelUtils.tagToKey((short) -24794);
        KernelUtils.tagToKey((short) -24793);
        KernelUtils.tagToKey((short) -24733);
        KernelUtils.tagToKey((short) 24372);
        KernelUtils.tagToKey((short) -24724);
        KernelUtils.tagToKey((short) -24739);
        KernelUtils.tagToKey((short) 24352);
        KernelUtils.tagToKey((short) -24821);
        KernelUtils.tagToKey((short) -24796);
        KernelUtils.tagToKey((short) -24708);
        KernelUtils.tagToKey((short) -24807);
        KernelUtils.tagToKey((short) -24795);
        KernelUtils.tagToKey((short) 90);
        // These four final fields are assigned only here. terminalPropertyKey's declaration
        // initializer runs before this block, so each key is set exactly once, in textual order.
        amountAuthorisedKey = KernelUtils.tagToKey((short) -24830);
        aidKey = KernelUtils.tagToKey((short) 79);
        df01Key = KernelUtils.tagToKey((short) -8447);
        df02Key = KernelUtils.tagToKey((short) -8446);
        // Arrays.asList wraps the Short array, and HashSet then drops any repeated values.
        new HashSet<>(Arrays.asList(new Short[]{(short) -24730, (short) -24768, (short) 129, (short) -24828, (short) -24774, (short) -24826, (short) -24780, (short) -24802, (short) -24810, (short) -24754, (short) -24781, (short) -24805, (short) -24804, (short) -24803, (short) 155}));
        // 24362 appears twice in this list but is stored once in the set.
        new HashSet<>(Arrays.asList(new Short[]{(short) -24830, (short) -24829, (short) -24806, (short) 24362, (short) 156, (short) -24831, (short) -24811, (short) -24775, (short) -24779, (short) 24362, (short) 24374, (short) -24772, (short) -24771, (short) -24767, (short) -24799}));
        // singletonList yields a one-element set for each single tag.
        new HashSet<>(Collections.singletonList((short) 149));
        new HashSet<>(Collections.singletonList((short) 154));
        new HashSet<>(Collections.singletonList((short) -24777));
    }

}
