/*
 * Declares the priority levels an option can carry, in the order ALWAYS_OVERRIDE, REQUIRED,
 * OPTIONAL.
 */
package androidx.camera.core.impl;

/**
 * A configuration's options.
 */
public interface Config {
    enum OptionPriority {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }
}
