package com.alrolio.utilities

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import com.alrolio.notifications.storage.models.StorageModel
import com.alrolio.notifications.utils.JsonTypeAdapterFactory
import com.alrolio.notifications.utils.StorageModelTypeAdapter

/**
 * Centralized JSON utility for Gson operations.
 * 
 * This utility provides a single Gson configuration shared by its callers.
 * 
 * **Gson Configuration:**
 * The Gson instance is configured with:
 * - Pretty printing enabled
 * - JsonTypeAdapterFactory
 * - StorageModelTypeAdapter for StorageModel
 * 
 * **Note**: The inline reified function only uses the raw class of T,
 * so generic type arguments are not preserved.
 */
object JsonUtils {
	
	/**
	 * Configured Gson instance.
	 * 
	 * Features:
	 * - Pretty printing for readable JSON output
	 * - JsonTypeAdapterFactory
	 * - StorageModelTypeAdapter for StorageModel
	 */
	val gson: Gson = GsonBuilder()
		.setPrettyPrinting()
		.registerTypeAdapterFactory(JsonTypeAdapterFactory())
		.registerTypeAdapter(StorageModel::class.java, StorageModelTypeAdapter())
		.create()
	
	/**
	 * Deserializes a JSON string to the specified type.
	 * 
	 * **Type Erasure Warning:**
	 * Only the raw class of T is passed to Gson, so generic type information is lost.
	 * 
	 * @param jsonString The JSON string to deserialize
	 * @return The deserialized object of type T
	 * @throws JsonSyntaxException if the JSON is malformed
	 */
	inline fun <reified T> fromJson(jsonString: String): T = gson.fromJson(jsonString, T::class.java)
	
	/**
	 * Deserializes a JsonElement to the specified class.
	 * 
	 * @param json The JsonElement to deserialize
	 * @param classOfT The Class of the target object
	 * @return The deserialized object of type T
	 * @throws JsonSyntaxException if the JSON element cannot be converted to the target type
	 */
	@Throws(JsonSyntaxException::class)
	fun <T> fromJson(json: JsonElement, classOfT: Class<T>): T = gson.fromJson(json, classOfT)
	
	/**
	 * Serializes an object to a JSON string.
	 * 
	 * @param src The object to serialize
	 * @return The JSON string representation
	 */
	fun <T> toJson(src: T): String = gson.toJson(src)
}
