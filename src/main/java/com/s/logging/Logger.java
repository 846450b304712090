/*
 * Pairs a LoggerConfig with a name; results built for a logger take that name as their source.
 */
package com.s.logging;

/** A named logger. */
public class Logger {
    public final LoggerConfig config;
    public final String name;

    /**
     * A logger created without a name is called SDK.
     */
    public Logger(LoggerConfig config) {
        this(config, "SDK");
    }

    public Logger(LoggerConfig config, String name) {
        this.config = config;
        this.name = name;
    }
}
