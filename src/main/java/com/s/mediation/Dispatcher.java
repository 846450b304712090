/*
 * Collects results in a public list and refuses any result that arrives before start is called.
 */
package com.s.mediation;

import com.s.result.Result;

import java.util.ArrayList;
import java.util.List;

/** Hands the mediator's results on, once started; the host reads them from results. */
public final class Dispatcher {
    public final List<Result> results = new ArrayList<>();
    private boolean started;

    public void start() {
        started = true;
    }

    public void dispatch(Result result) {
        // A result dispatched before start throws IllegalStateException and is not kept; nothing
        // shown here resets started.
        if (!started) {
            throw new IllegalStateException("Dispatcher not started");
        }
        results.add(result);
    }
}
