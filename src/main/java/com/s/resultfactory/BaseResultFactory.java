/*
 * Copies the logger's name once, at construction; a null logger throws NullPointerException there.
 */
package com.s.resultfactory;

import com.s.logging.Logger;

/** Makes results that name their source: the logger they were made for. */
public class BaseResultFactory {
    protected final String source;

    public BaseResultFactory(Logger logger) {
        this.source = logger.name;
    }
}
