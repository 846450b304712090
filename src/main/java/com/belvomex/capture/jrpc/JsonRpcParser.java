package com.belvomex.capture.jrpc;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRpcParser {

  /**
   * Parses a JSON-RPC response string.
   *
   * @param response A JSON-RPC response string.
   * @return An object containing the parsed results of the given JSON-RPC response.
   * @throws JsonRpcException if the provided json string can not be parsed into a JSON-RPC response object.
   */
  public static JsonRpcResponse parse(String response) {
    JSONObject root;
    try {
      root = new JSONObject(response);
    } catch (JSONException e) {
      throw JsonRpcException.parseError(e);
    }

    Object id;
    String version;
    JsonRpcError error = null;
    com.reactnativenavigation.viewcontrollers.bottomtabs.a result = null;
    try {
      version = root.getString("jsonrpc");
      id = root.opt("id");

      JSONObject errorObject = root.optJSONObject("error");
      JSONObject resultObject = root.optJSONObject("result");

      // An error object takes precedence: when "error" is present, any "result" member is ignored
      // and result stays null.
      if (errorObject != null) {
        int code = errorObject.getInt("code");
        // A missing "code" in the error object throws and becomes an invalid-request error, while
        // a missing message falls back to this text.
        String message = errorObject.optString("message", "Unknown - no message provided");
        JSONObject data = errorObject.optJSONObject("data");
        error = new JsonRpcError(code, message,
            new com.reactnativenavigation.viewcontrollers.bottomtabs.a(data));
      } else {
        result = new com.reactnativenavigation.viewcontrollers.bottomtabs.a(resultObject);
      }
    } catch (JSONException e) {
      // A missing "jsonrpc" member also lands here, reported as invalid request rather than as the
      // parse error above.
      throw JsonRpcException.invalidRequest(e);
    }

    JSONObject resultPayload = null;
    if (result != null) {
      resultPayload = (JSONObject) result.a;
    }

    JsonRpcResponse resp = new JsonRpcResponse();
    resp.version = version;
    resp.id = id;
    resp.error = error;
    resp.result = resultPayload;
    return resp;
  }
}
