/*
 * Lets Gson serialize and parse org.json objects and arrays by round-tripping them through their
 * JSON text. The factory answers only for those two raw types and returns null for everything
 * else, so Gson falls back to its other adapters.
 */
package com.alrolio.notifications.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lets Gson carry org.json values (JSONObject, JSONArray) as the JSON they hold, instead of
 * reflecting over their internals.
 */
class JsonTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (raw != JSONObject::class.java && raw != JSONArray::class.java) return null
        return object : TypeAdapter<Any>() {
            override fun write(out: JsonWriter, value: Any?) {
                // The value's toString is its JSON text; reparsing it into a tree writes it
                // inline, not as a quoted string.
                if (value == null) out.nullValue() else Streams.write(JsonParser.parseString(value.toString()), out)
            }

            override fun read(reader: JsonReader): Any {
                val json = JsonParser.parseReader(reader).toString()
                // The raw type captured in create picks which org.json class is built from the
                // text.
                return if (raw == JSONObject::class.java) JSONObject(json) else JSONArray(json)
            }
        } as TypeAdapter<T>
    }
}
