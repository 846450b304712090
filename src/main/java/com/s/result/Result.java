/*
 * An immutable result made of a type, a payload, a source and a logger.
 */
package com.s.result;

import com.s.logging.Logger;

public final class Result {
    public final String type;
    public final Object payload;
    public final String source;
    public final Logger logger;

    /**
     * The constructor is package-private, so code outside this package builds results through
     * ResultBuilder.
     */
    Result(String type, Object payload, String source, Logger logger) {
        this.type = type;
        this.payload = payload;
        this.source = source;
        this.logger = logger;
    }
}
