// Stand-in for the obfuscated decoded result of the zxing build inside the capture SDK: its text (a) and format (d).
package com.google.zxing;

public final class i {
    public final String a;
    public final Object d;

    public i(String a, Object d) {
        this.a = a;
        this.d = d;
    }
}
