/*
 * Holds one flag saying whether the dashboard is shown, and d reads it.
 */
package com.s.gc;

/**
 * The dashboard: whether it is shown.
 */
public class Dashboard {
    public boolean shown;

    /** Whether the dashboard is shown. */
    public static boolean d(Dashboard dashboard) {
        return dashboard.shown;
    }
}
