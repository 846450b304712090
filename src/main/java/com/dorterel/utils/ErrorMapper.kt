/*
 * Converts Terminal SDK values into what the bridge sends to JS: error codes into LocalErrors,
 * readers into plain maps, and plain maps into native maps. The top-level extension functions only
 * forward to the object, so both spellings give the same result.
 */
package com.dorterel.utils

import com.dorterel.model.LocalErrors
import com.dorterel.model.ReaderType
import com.dorterel.model.ReadersWithDefaults
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode

object ErrorMapper {
    /**
     * LocalErrors mirrors the SDK's error codes by name; a code without a local twin is OTHER.
     */
    fun toLocalError(code: TerminalErrorCode): LocalErrors =
        LocalErrors.entries.firstOrNull { it.name == code.name } ?: LocalErrors.OTHER

    /**
     * Gives the same result as toLocalError.
     */
    fun mapErrorCode(code: TerminalErrorCode): LocalErrors = toLocalError(code)

    fun toWritableMap(map: Map<String, Any?>): WritableNativeMap = Arguments.makeNativeMap(map)

    /**
     * Missing values fall back to ReadersWithDefaults' defaults: "N/A" and a battery level of 0. The
     * device type is sent as its ReaderType display name, "N/A" for a type without one.
     */
    fun serializeReader(reader: Reader): Map<String, Any?> {
        // Underscores are dropped on both sides before comparing, so a device type named A_B
        // matches a ReaderType named AB; when no name matches, the result is OTHER.
        val type = ReaderType.entries.firstOrNull {
            it.name.replace("_", "") == reader.deviceType.name.replace("_", "")
        } ?: ReaderType.OTHER
        val values = ReadersWithDefaults(
            reader.serialNumber ?: "N/A",
            reader.batteryLevel ?: 0f,
            reader.softwareVersion ?: "N/A",
            type.stringName,
        )
        // The reader's softwareVersion goes out under the key deviceSoftwareVersion, and
        // deviceType is the display string, not the enum.
        return mapOf(
            "serialNumber" to values.serialNumber,
            "batteryLevel" to values.batteryLevel,
            "deviceSoftwareVersion" to values.deviceSoftwareVersion,
            "deviceType" to values.deviceType,
        )
    }
}

fun TerminalErrorCode.toLocalError(): LocalErrors = ErrorMapper.toLocalError(this)

fun Map<String, Any?>.toWritableMap(): WritableNativeMap = ErrorMapper.toWritableMap(this)

fun Reader.toReaderMap(): Map<String, Any?> = ErrorMapper.serializeReader(this)
