/*
 * Builds the type map the navigation library needs for custom argument types. For each KType it
 * picks a nullable or non-null JSON nav type built from that type's kotlinx serializer.
 */
package com.cytario.core.navigation

import androidx.navigation.NavType
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Suppress("UNCHECKED_CAST")
inline fun createNavTypeMap(
    vararg ktypes: KType,
): Map<KType, NavType<*>> = ktypes.associate { ktype ->

    if (ktype.isMarkedNullable) {
        serializer(ktype).let { serializer ->
            ktype to JsonSerializableNullableNavType(serializer)
        }
    } else {
        // The serializer looked up at runtime is untyped, so it is cast to fit the non-null nav
        // type.
        serializer(ktype).let { serializer ->
            ktype to JsonSerializableNavType(serializer as KSerializer<Any>)
        }
    }
}

/** The nav type map for two argument types given as type arguments. */
inline fun <reified A, reified B> createNavTypeMap(): Map<KType, NavType<*>> =
    createNavTypeMap(typeOf<A>(), typeOf<B>())
