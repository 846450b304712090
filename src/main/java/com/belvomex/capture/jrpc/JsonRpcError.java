package com.belvomex.capture.jrpc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * Immutable error from a JSON-RPC response; the error data is stored as a plain JSONObject, or
 * null when absent.
 */
public final class JsonRpcError {
  /**
   * Defines error codes, mostly the standard ones defined by the Json-Rpc specification.
   */
  static final class StandardErrorCodes {

    /**
     * Defines the error code representing a wait timeout.
     */
    static final int ERROR_WAIT_TIMEOUT = 1;

    /**
     * Defines the json-rpc standard error code, representing an invalid JSON was received by the
     * server.
     */
    static final int ERROR_PARSE = -32700;

    /**
     * Defines the json-rpc standard error code, representing a request payload was not a valid
     * request object.
     */
    static final int ERROR_INVALID_REQUEST = -32600;

    /**
     * Defines the json-rpc standard error code, representing the method does not exist / is not
     * available.
     */
    static final int ERROR_METHOD_NOT_FOUND = -32601;

    /**
     * Defines the json-rpc standard error code, representing invalid method parameter(s).
     */
    static final int ERROR_INVALID_PARAMS = -32602;

    /**
     * Defines the json-rpc standard error code, representing an internal JSON-RPC error.
     */
    static final int ERROR_INTERNAL = -32603;

    /**
     * Constant holder only; the private constructor prevents instances.
     */
    private StandardErrorCodes() {
    }
  }

  /**
   * Defines the sdk specific error codes.
   */
  static final class SdkErrorCodes {

    /**
     * Defines an error code for connection errors, where the sdk could not communicate with the
     * server.
     */
    static final int ERROR_CONNECTION = -32500;

    /**
     * Constant holder only; the private constructor prevents instances.
     */
    private SdkErrorCodes() {
    }
  }

  /**
   * Default messages for the known codes, built once in the static block and read-only afterwards.
   * Looking up a code not listed here returns null.
   */
  public static final Map<Integer, String> ERROR_MESSAGES;

  static {
    final Map<Integer, String> messages = new HashMap<>();
    messages.put(StandardErrorCodes.ERROR_WAIT_TIMEOUT, "Wait timeout");
    messages.put(StandardErrorCodes.ERROR_PARSE, "Parse error");
    messages.put(StandardErrorCodes.ERROR_INVALID_REQUEST, "Invalid request");
    messages.put(StandardErrorCodes.ERROR_METHOD_NOT_FOUND, "Method not found");
    messages.put(StandardErrorCodes.ERROR_INVALID_PARAMS, "Invalid method parameter(s)");
    messages.put(StandardErrorCodes.ERROR_INTERNAL, "Internal error");

    messages.put(SdkErrorCodes.ERROR_CONNECTION, "Connection error");
    ERROR_MESSAGES = Collections.unmodifiableMap(messages);
  }

  public final int code;

  public final String message;

  public final JSONObject data;

  /**
   * Generic connection error. The key is always put in the static block, so the empty-string
   * fallback is never used and the message is "Connection error".
   */
  public JsonRpcError() {
    // default to generic connection error
    this(SdkErrorCodes.ERROR_CONNECTION, ERROR_MESSAGES.containsKey(SdkErrorCodes.ERROR_CONNECTION) ?
            ERROR_MESSAGES.get(SdkErrorCodes.ERROR_CONNECTION) : "", null);
  }

  /**
   * Creates an instance of an {@link JsonRpcError} with the given error code, message, and error
   * data.
   *
   * @param code An error code.
   * @param message A human readable error message.
   * @param data Any extra data about the error.
   */
  public JsonRpcError(int code, String message,
      @Nullable com.reactnativenavigation.viewcontrollers.bottomtabs.a data) {
    this.code = code;
    this.message = message;
    // A null data argument leaves data null.
    this.data = data != null ? (JSONObject) data.a : null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    JsonRpcError error = (JsonRpcError) o;

    // Code, message and data decide equality, as they decide hashCode.
    return code == error.code && Objects.equals(message, error.message) && Objects.equals(data, error.data);
  }

  @Override
  public int hashCode() {
    int result = code;
    // A null message or null data contributes 0 to the hash.
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }
}
