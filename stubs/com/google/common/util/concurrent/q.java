// Stand-in for Guava's TrustedListenableFutureTask (obfuscated com.google.common.util.concurrent.q, as relocated in an AAR).
package com.google.common.util.concurrent;

public class q<V> extends AbstractFuture<V> {
}
