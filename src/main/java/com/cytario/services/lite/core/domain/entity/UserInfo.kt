package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * The signed-in user as the lite auth service knows them; callers read the id.
 */
@Serializable
data class UserInfo(
    val id: Long? = null,
) : BaseDomainModel
