package com.s.dependencies;

/** Handed in by the host. */
public interface AuthorizationProvider {
}
