/*
 * Holds one parsed JSON-RPC response: its version, id, and either an error or a result object.
 * equals and hashCode use all four fields, treating two null values as equal.
 */
package com.belvomex.capture.jrpc;

import org.json.JSONObject;

public final class JsonRpcResponse {
  public String version;
  public JsonRpcError error;
  public Object id;
  public JSONObject result;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    JsonRpcResponse response = (JsonRpcResponse) o;

    // version is dereferenced without a null check, so it must be set before equals or hashCode is
    // called; JsonRpcParser.parse always sets it.
    if (!version.equals(response.version)) return false;
    // Error comparison uses JsonRpcError.equals: code, message and data.
    if (error != null ? !error.equals(response.error) : response.error != null) return false;
    if (id != null ? !id.equals(response.id) : response.id != null) return false;
    return result != null ? result.equals(response.result) : response.result == null;

  }

  @Override
  public int hashCode() {
    int result1 = version.hashCode();
    result1 = 31 * result1 + (error != null ? error.hashCode() : 0);
    result1 = 31 * result1 + (id != null ? id.hashCode() : 0);
    result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
    return result1;
  }
}
