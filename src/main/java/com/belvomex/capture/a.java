/*
 * Immutable value holding three trimmed strings, the third also lowercased, with equality and
 * hashing over all three fields.
 */
package com.belvomex.capture;

import androidx.media3.common.m;

import java.util.Locale;

public final class a {
    public final String a;
    public final String b;
    public final String c;

    /**
     * Shared instance whose three fields are all empty.
     */
    public static final a d = new a("", "", "");

    public a(final String name, final String label, final String tag) {
        this.a = name.trim();
        this.b = label.trim();
        // A fixed locale keeps the lowercased tag the same whatever the device's default locale.
        this.c = tag.toLowerCase(Locale.ENGLISH).trim();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final a other = (a) o;
        return a.equals(other.a) && b.equals(other.b) && c.equals(other.c);
    }

    @Override
    public int hashCode() {
        int result = m.a(a.hashCode() * 31, 31, b);
        return c.hashCode() + result;
    }
}
