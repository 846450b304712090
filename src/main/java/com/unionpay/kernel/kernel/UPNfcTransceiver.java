/*
 * Each call carries one command APDU to the card and returns the card's reply.
 */
package com.unionpay.kernel.kernel;

/** The contactless card reader: sends a command APDU and returns the card's response. */
public interface UPNfcTransceiver {
    byte[] transceive(byte[] command);
}
