/*
 * Three static arrays of fixed id values, four, five and one entries long; final fixes the
 * references, not the array contents.
 */
package com.belvomex.capture;

/**
 * Arrays of attribute resource ids.
 */
public final class e {
    public static final int[] a = {2130970420, 2130970421, 2130970423, 2130970426};

    public static final int[] b = {2130970422, 2130970424, 2130970427, 2130970428, 2130970429};

    public static final int[] c = {2130970425};
}
