package com.s.offlineauth;

/** Held by the mediator's modules. */
public final class OfflineAuth {
}
