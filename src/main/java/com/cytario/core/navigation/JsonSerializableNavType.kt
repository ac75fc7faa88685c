/*
 * Nav argument types that carry any kotlinx-serializable value as a JSON string. In a route,
 * serializeAsValue URL-encodes the JSON. In a Bundle, put stores it unencoded under the given key,
 * and get reads it back through parseValue.
 */
package com.cytario.core.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

data class JsonSerializableNavType<T : Any>(
    private val serializer: KSerializer<T>,
) : NavType<T>(isNullableAllowed = false) {

    /**
     * Encoding keeps characters such as slashes and braces in the JSON from breaking the route.
     */
    override fun serializeAsValue(value: T): String = Uri.encode(
        Json.encodeToString(
            serializer = serializer,
            value = value,
        ),
    )

    override fun parseValue(value: String): T = Json.decodeFromString(
        deserializer = serializer,
        string = value,
    )

    override fun put(bundle: Bundle, key: String, value: T) = bundle.putString(
        key,
        Json.encodeToString(
            serializer = serializer,
            value = value,
        ),
    )

    /**
     * A missing key makes the !! throw, since this type allows no null.
     */
    override fun get(bundle: Bundle, key: String): T = parseValue(
        bundle.getString(key)!!,
    )
}

/**
 * The nullable form of [JsonSerializableNavType]: a null value is stored as a missing string and
 * written into a route as "null".
 */
data class JsonSerializableNullableNavType<T : Any>(
    private val serializer: KSerializer<T?>,
) : NavType<T?>(isNullableAllowed = true) {

    override fun serializeAsValue(value: T?): String = Uri.encode(
        Json.encodeToString(serializer = serializer, value = value),
    )

    /**
     * The literal string null maps back to null instead of being passed to the decoder.
     */
    override fun parseValue(value: String): T? =
        if (value == "null") null else Json.decodeFromString(deserializer = serializer, string = value)

    override fun put(bundle: Bundle, key: String, value: T?) = bundle.putString(
        key,
        value?.let { Json.encodeToString(serializer = serializer, value = it) },
    )

    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let(::parseValue)
}
