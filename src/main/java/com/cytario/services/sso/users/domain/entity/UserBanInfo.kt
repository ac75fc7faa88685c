/*
 * Holds a ban record whose message, reason and user id all accept null, for kotlinx serialization.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the camelCase properties to snake_case keys.
 */
@Serializable
data class UserBanInfo(
    val message: String?,

    @SerialName("ban_reason")
    val banReason: String?,

    @SerialName("user_id")
    val userId: Int?
) : BaseDomainModel
