/*
 * Parses one line item from JSON text. Construction throws JSONException if quantity, amount or
 * displayName is missing.
 */
package com.dorterel.model

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class ReaderDisplayLineItem(json: String): JSONObject(json) {
    var quantity: Int = this.getInt("quantity")
    var amount: Long = this.getLong("amount")
    var displayName: String = this.getString("displayName")
}
