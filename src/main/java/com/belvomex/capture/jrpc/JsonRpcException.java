/*
 * Unchecked error carrying a JSON-RPC code; its message is looked up for that code in
 * JsonRpcError.ERROR_MESSAGES.
 */
package com.belvomex.capture.jrpc;

/**
 * Thrown when a reply is not JSON (-32700) or not a JSON-RPC response (-32600).
 */
public final class JsonRpcException extends RuntimeException {
  public final int code;

  JsonRpcException(int code, Throwable cause) {
    super(JsonRpcError.ERROR_MESSAGES.get(code), cause);
    this.code = code;
  }

  /**
   * The constructor is package-private, so code in this package builds it through these factories.
   */
  static JsonRpcException parseError(Throwable cause) {
    return new JsonRpcException(JsonRpcError.StandardErrorCodes.ERROR_PARSE, cause);
  }

  static JsonRpcException invalidRequest(Throwable cause) {
    return new JsonRpcException(JsonRpcError.StandardErrorCodes.ERROR_INVALID_REQUEST, cause);
  }
}
