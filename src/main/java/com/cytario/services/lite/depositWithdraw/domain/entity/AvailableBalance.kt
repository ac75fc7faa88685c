package com.cytario.services.lite.depositWithdraw.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The Toman balance the user may deposit to or withdraw from, as the server formats it. */
@Serializable
data class AvailableBalance(
    val amount: String?,
) : BaseDomainModel
