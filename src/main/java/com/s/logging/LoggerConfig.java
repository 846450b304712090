/*
 * One shared default configuration, created when the class loads and returned by getDefault.
 */
package com.s.logging;

public final class LoggerConfig {
    private static final LoggerConfig DEFAULT = new LoggerConfig();

    public static LoggerConfig getDefault() {
        return DEFAULT;
    }
}
