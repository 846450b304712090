/*
 * Holds one decoded scan and turns it into the JSON the service expects: toJson builds the nested
 * value object, then wraps it with id and type.
 */
package com.belvomex.capture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event a device sends to the service; the engines send the decoded data of a scan:
 * {"id": id, "type": type, "value": {"data": [bytes], "name": symbology}}.
 */
public final class TroyEvent {
    public static final int ID_DECODED_DATA = 2;
    public static final int TYPE_DECODED_DATA = 6;

    public final int id;
    public final int type;
    public final byte[] data;
    public final String symbology;

    public TroyEvent(int id, int type, byte[] data, String symbology) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.symbology = symbology;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray bytes = new JSONArray();
        for (byte b : data) {
            // Masking turns each signed byte into 0..255, so byte -1 is sent as 255 rather than
            // -1.
            bytes.put(b & 0xff);
        }
        JSONObject value = new JSONObject().put("data", bytes).put("name", symbology);
        return new JSONObject().put("id", id).put("type", type).put("value", value);
    }

    @Override
    public String toString() {
        // Prints the byte count, not the payload.
        return "TroyEvent(" + id + ", " + symbology + ", " + data.length + " bytes)";
    }
}
