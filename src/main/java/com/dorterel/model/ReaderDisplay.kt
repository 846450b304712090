/*
 * Parses reader-display JSON eagerly at construction. A missing or mistyped key throws
 * JSONException.
 */
package com.dorterel.model

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class ReaderDisplay(json: String): JSONObject(json) {
    var tax: Long = this.getLong("tax")
    var total: Long = this.getLong("total")
    var currency: String = this.getString("currency")
    var lineItems: List<ReaderDisplayLineItem>

    init {
        val lineItems = this.getJSONArray("lineItems")
        // Each element is turned back into text because ReaderDisplayLineItem only takes a JSON
        // string. An empty array gives an empty list.
        this.lineItems = (0..<lineItems.length()).map {
            lineItems.getJSONObject(it)
        }.map {
            ReaderDisplayLineItem(it.toString())
        }
    }
}
