/*
 * Converts a stored notification to a flat JSON object and back with Gson's streaming API. write
 * emits every field in the order of the fields list, sentTime as a number and the rest as strings.
 * read collects whatever names it finds into a map and then builds the model from it, so field
 * order and unknown names do not matter.
 */
package com.alrolio.notifications.utils

import com.alrolio.notifications.storage.models.StorageModel
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Writes a StorageModel as a JSON object of its fields, and reads one back (a missing string field reads as ""). */
class StorageModelTypeAdapter : TypeAdapter<StorageModel>() {
    override fun write(out: JsonWriter, value: StorageModel?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        for ((name, field) in fields(value)) {
            // Only sentTime is a Long; every other entry is cast to String.
            if (field is Long) out.name(name).value(field) else out.name(name).value(field as String)
        }
        out.endObject()
    }

    override fun read(reader: JsonReader): StorageModel {
        val values = mutableMapOf<String, String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // nextString also accepts a numeric token and returns its text, so a sentTime written
            // as 42 comes back as "42".
            values[reader.nextName()] = reader.nextString()
        }
        reader.endObject()
        // Absent fields fall back to the empty string; a repeated name keeps its last value.
        fun s(name: String) = values[name] ?: ""
        // sentTime is parsed back from its text and defaults to 0 when absent.
        return StorageModel(
            s("notificationId"), s("pingCorrelationId"), s("groupKey"), s("groupName"), s("subGroupKey"),
            s("subGroupTitle"), s("style"), s("senderId"), s("contentTitle"), s("contentText"), s("contentTextMany"),
            s("sound"), s("icon"), s("deeplink"), s("groupDeeplink"), s("subGroupDeeplink"), s("data"),
            values["sentTime"]?.toLong() ?: 0L, s("channelId"), s("type"), s("extraMetaData")
        )
    }

    private fun fields(m: StorageModel): List<Pair<String, Any>> = listOf(
        "notificationId" to m.notificationId, "pingCorrelationId" to m.pingCorrelationId, "groupKey" to m.groupKey,
        "groupName" to m.groupName, "subGroupKey" to m.subGroupKey, "subGroupTitle" to m.subGroupTitle,
        "style" to m.style, "senderId" to m.senderId, "contentTitle" to m.contentTitle, "contentText" to m.contentText,
        "contentTextMany" to m.contentTextMany, "sound" to m.sound, "icon" to m.icon, "deeplink" to m.deeplink,
        "groupDeeplink" to m.groupDeeplink, "subGroupDeeplink" to m.subGroupDeeplink, "data" to m.data,
        "sentTime" to m.sentTime, "channelId" to m.channelId, "type" to m.type, "extraMetaData" to m.extraMetaData
    )
}
