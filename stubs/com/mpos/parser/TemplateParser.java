// Stand-in for the mPOS SDK's template parser type (com.mpos, not served by a registry).
package com.mpos.parser;

public interface TemplateParser<T> {
    T parse(byte[] template);
}
