/*
 * Callback for a request's outcome: the reply text, or failure.
 */
package com.belvomex.capture.rpc;

/**
 * Receives the raw body of a reply, or onError when no reply came after the retries.
 */
public interface ResponseListener {
    void onResponse(String response);

    void onError();
}
