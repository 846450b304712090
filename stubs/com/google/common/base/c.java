// Stand-in for Guava's Function (obfuscated com.google.common.base.c, as relocated in an AAR).
package com.google.common.base;

public interface c {
    Object apply(Object input);
}
