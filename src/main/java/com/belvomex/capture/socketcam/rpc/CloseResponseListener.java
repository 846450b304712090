/*
 * Ends the session on this side whatever happens to a close request.
 */
package com.belvomex.capture.socketcam.rpc;

import com.belvomex.capture.rpc.ResponseListener;

/**
 * Whatever the reply to close, the session is closed on this side.
 */
public final class CloseResponseListener implements ResponseListener {
    public final RpcSession session;

    public CloseResponseListener(RpcSession session) {
        this.session = session;
    }

    @Override
    public final void onResponse(String response) {
        session.onTransportClosed();
    }

    @Override
    public final void onError() {
        // A failed or unanswered close still closes the session here, so a lost reply does not
        // leave it open.
        session.onTransportClosed();
    }
}
