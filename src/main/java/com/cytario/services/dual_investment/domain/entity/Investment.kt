package com.cytario.services.dual_investment.domain.entity

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * One dual investment of the user, as InvestmentJson maps it; dates are already formatted.
 */
@Serializable
@Stable
data class Investment(
    val id: Int,
    val amount: String,
    val coin: String,
    val finalApr: String?,
    val boundPrice: String?,
    val quoteCoin: String?,
    val stringType: String,
    val type: Int,
    val stringStatus: String?,
    val status: Int?,
    val createdAt: String,
    val dueDate: String,
) : BaseDomainModel
