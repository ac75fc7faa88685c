/*
 * Holds a user's numeric status codes with their text forms plus an optional nested AuthToken,
 * mapped to snake_case JSON keys.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each Int status field has a matching text field; id, status and token keep their property names
 * as keys.
 */
@Serializable
data class AuthenticatedUser(
    val id: String?,
    val status: Int?,
    @SerialName("status_text")
    val statusText: String?,
    @SerialName("status_level")
    val statusLevel: Int?,
    @SerialName("status_level_text")
    val statusLevelText: String?,
    @SerialName("status_detail")
    val statusDetail: Int?,
    @SerialName("status_detail_text")
    val statusDetailText: String?,
    val token: AuthToken?
): BaseDomainModel
