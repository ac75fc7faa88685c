package com.cytario.services.reminder.data.remote.networking.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reminder type as the server sends it: its numeric id (as text) and its display name.
 */
@Serializable
data class TypeJson(
    @SerialName("id")
    val id: String?,
    @SerialName("name")
    val name: String?
)
