package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** Date and time of the user's last login, as the server sent them. */
@Serializable
data class LastLogin(
    val date: String?,
    val time: String?,
) : BaseDomainModel
