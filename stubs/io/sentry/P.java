// Stand-in for Sentry's scope (obfuscated io.sentry.P; sentry, an AAR build): only the calls made here.
package io.sentry;

/**
 * Defaults store nothing, so o() stays null.
 */
public interface P {
    void k();

    /** Adds a breadcrumb. */
    default void a(f breadcrumb) {
    }

    /** Sets the screen. */
    default void m(String screen) {
    }

    /** The screen, or null. */
    default String o() {
        return null;
    }

    /** Sets the replay id. */
    default void f(Object replayId) {
    }

    default Object getTransaction() {
        return null;
    }
}
