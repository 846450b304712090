package com.s.execution;

/** Runs the SDK's tasks; handed in by the host. */
public interface TaskRunner {
}
