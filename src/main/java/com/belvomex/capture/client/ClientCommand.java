/*
 * Immutable wrapper of one int state, with a shared class logger.
 */
package com.belvomex.capture.client;

import java.util.logging.Logger;

/**
 * A connection state of the client: 2 while connecting, 3 and 4 once connected, 1 and 0 when it
 * closes (see SocketCamClient.isConnected).
 */
public final class ClientCommand {
    public static final Logger LOGGER = Logger.getLogger(ClientCommand.class.getName());

    public final int state;

    public ClientCommand() {
        // The no-argument form gives state 0, a closing connection.
        this(0);
    }

    public ClientCommand(int state) {
        this.state = state;
    }
}
