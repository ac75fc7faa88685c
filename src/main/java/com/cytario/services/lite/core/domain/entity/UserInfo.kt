package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * The signed-in user as the lite auth service knows them; callers read the id, and the safe
 * withdrawal (whitelist) status, which the profile's whitelist is copied from (1 is on).
 */
@Serializable
data class UserInfo(
    val id: Long? = null,
    val whitelistStatus: Int? = null,
) : BaseDomainModel
