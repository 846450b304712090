/*
 * Converts a property between its JSON form and a typed holder. fromJson reads only the value slot
 * that matches the type, and toJson writes back only that slot, so a property read and rewritten
 * keeps its id, type and one value.
 */
package com.belvomex.capture;

import com.belvomex.capture.socketcam.client.SktScanDataSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A property of a client or a device, as the service sends and receives it:
 * {"id": id, "type": type, "value": value}. This client uses type 0 (no value), 2 (a byte), 5 (a
 * string) and 7 (a data source, {"id": id, "status": status}); the constructor's other value slots
 * belong to types it never sends.
 */
public final class TroyProperty {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_BYTE = 2;
    public static final int TYPE_STRING = 5;
    public static final int TYPE_DATA_SOURCE = 7;

    public final int id;
    public final int type;
    public final Byte value;
    public final String stringValue;
    public final SktScanDataSource dataSource;

    /**
     * Only id, type, the byte, the string and the data source are kept; the other arguments are
     * accepted and dropped.
     */
    public TroyProperty(int id, int type, Object ulongValue, Byte value, Object longValue,
                        String stringValue, Object arrayValue, SktScanDataSource dataSource, Object versionValue) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.stringValue = stringValue;
        this.dataSource = dataSource;
    }

    /**
     * Reads a property, or null without an id. A byte or string value is kept by its type; any
     * other value is dropped.
     */
    public static TroyProperty fromJson(JSONObject json) {
        if (!json.has("id")) {
            return null;
        }
        // A missing type reads as 0, so the property carries no value.
        int type = json.optInt("type", TYPE_NONE);
        // The int is narrowed to a byte, so 300 becomes 44; a non-numeric value reads as 0.
        Byte value = type == TYPE_BYTE && json.has("value") ? Byte.valueOf((byte) json.optInt("value")) : null;
        String stringValue = type == TYPE_STRING ? json.optString("value", null) : null;
        JSONObject source = type == TYPE_DATA_SOURCE ? json.optJSONObject("value") : null;
        // A missing id or status inside the source defaults to 0, and status 0 means disabled.
        SktScanDataSource dataSource = source == null ? null
                : new SktScanDataSource(source.optInt("id"), source.optInt("status"));
        return new TroyProperty(json.optInt("id"), type, null, value, null, stringValue, null, dataSource, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("id", id).put("type", type);
        if (type == TYPE_BYTE) {
            // org.json's put with a null value removes the key, so a byte property without a value
            // is sent with no value field.
            json.put("value", value);
        } else if (type == TYPE_STRING) {
            json.put("value", stringValue);
        } else if (type == TYPE_DATA_SOURCE) {
            json.put("value", new JSONObject().put("id", dataSource.dataSourceId).put("status", dataSource.status));
        }
        return json;
    }

    @Override
    public String toString() {
        return "TroyProperty(" + id + ", " + type + ", " + (type == TYPE_STRING ? stringValue : value) + ")";
    }
}
