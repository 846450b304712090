package com.s.add;

/** Held by the mediator's modules. */
public final class AddOperation {
}
