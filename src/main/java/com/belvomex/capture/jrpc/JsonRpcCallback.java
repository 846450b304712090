package com.belvomex.capture.jrpc;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface JsonRpcCallback {
  /**
   * Implementations should execute whenever a json rpc response is finished processing.
   *
   * @param response A json rpc response.
   */
  void onResponse(JsonRpcResponse response);
}
