/*
 * Holds an invite type's numeric index, used to select an InviteType, and its name.
 */
package com.cytario.services.pro.assets.data.remote.networking.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteTypeObjectJson(
    val index: Int?,
    val name: String?
)
