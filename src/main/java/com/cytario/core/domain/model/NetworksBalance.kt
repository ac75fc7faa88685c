package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The user's available and locked balance of a coin, as the server sends them (unparsed). */
@Serializable
data class NetworksBalance(
    val available: String? = null,
    val lockedBalance: String? = null,
) : BaseDomainModel
