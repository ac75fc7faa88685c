package com.cytario.services.lite.depositWithdraw.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The deposit the server recorded for a reported transaction. */
@Serializable
data class Deposit(
    val id: String?,
    val txId: String?,
    val value: String?,
    val status: String?,
) : BaseDomainModel
