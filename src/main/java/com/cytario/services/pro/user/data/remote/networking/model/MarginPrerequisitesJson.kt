/*
 * Holds one prerequisite's status code and an optional name; the one-argument constructor leaves
 * name null.
 */
package com.cytario.services.pro.user.data.remote.networking.model

import kotlinx.serialization.Serializable

@Serializable
data class MarginPrerequisitesJson(
    val index: String?,
    val name: String?
) {
    constructor(index: String?) : this(index, null)
}
