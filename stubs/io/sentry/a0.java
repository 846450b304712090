// Stand-in for an obfuscated Sentry type (io.sentry.a0) that a scope callback is handed.
package io.sentry;

public interface a0 {
}
