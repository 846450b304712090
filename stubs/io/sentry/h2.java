// Stand-in for an obfuscated Sentry type (io.sentry.h2) that a scope callback compares with what it is handed.
package io.sentry;

public interface h2 extends a0 {
}
