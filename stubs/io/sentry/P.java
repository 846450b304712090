// Stand-in for Sentry's scope (obfuscated io.sentry.P; sentry, an AAR build): only the calls made here.
package io.sentry;

public interface P {
    void k();
}
