// Stand-in for Sentry's Contexts (obfuscated io.sentry.protocol.c; an AAR).
package io.sentry.protocol;

public class c {
}
