package com.s.execution;

/** Told about executions; every callback is optional. */
public interface ExecutionListener {
}
