/*
 * Fields are set directly. Fields left unset stay null, and each build call makes a new Result.
 */
package com.s.result;

import com.s.logging.Logger;

public final class ResultBuilder {
    public String type;
    public Object payload;
    public String source;
    public Logger logger;

    public Result build() {
        return new Result(type, payload, source, logger);
    }
}
