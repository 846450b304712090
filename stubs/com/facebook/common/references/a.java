// Stand-in for Fresco's CloseableReference (obfuscated com.facebook.common.references.a).
package com.facebook.common.references;

public class a {
    private final Object value;
    public boolean closed;

    private a(Object value) {
        this.value = value;
    }

    /** A new reference to the value of the given one. */
    public static a e(Object reference) {
        return new a(reference instanceof a ? ((a) reference).value : reference);
    }

    public Object z() {
        return value;
    }

    /**
     * Only sets a flag, unlike Fresco, which releases the value once no reference holds it.
     */
    public void close() {
        closed = true;
    }
}
