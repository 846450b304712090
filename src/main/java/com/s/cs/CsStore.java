package com.s.cs;

/** Held by the mediator's modules. */
public final class CsStore {
}
