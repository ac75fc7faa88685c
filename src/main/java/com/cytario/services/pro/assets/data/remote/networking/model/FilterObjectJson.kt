/*
 * Holds a filter's index and name, both kept as nullable strings.
 */
package com.cytario.services.pro.assets.data.remote.networking.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterObjectJson(
    val index: String?,
    val name: String?
)
