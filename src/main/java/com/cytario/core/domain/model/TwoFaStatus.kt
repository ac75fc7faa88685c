package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's two-factor configuration: which actions ask for a second factor, the last login and
 * which methods are on. Kept in the user preferences store.
 */
@Serializable
data class TwoFaStatus(
    val actions: Actions?,
    @SerialName("last_login") val lastLogin: LastLogin?,
    val settings: Settings?,
) : BaseDomainModel
