// Stand-in for Sentry's ISpan (b = setStatus, l = finish, as the obfuscated callers name them).
package io.sentry;

public interface ISpan {
    ISpan startChild(String operation, String description);

    void b(SpanStatus status);

    void l();
}
