/*
 * Carries a portfolio summary as nullable text fields plus non-null lists of balances and date
 * strings.
 */
package com.cytario.services.portfolio.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

/**
 * Because totalBalance and dates have no defaults, deserialization needs both of them.
 */
@Serializable
data class UserPortfolio(
    val lastMonthCpnl: String?,
    val message: String?,
    val pnl: String?,
    val totalBalance: List<Double>,
    val dates:List<String>
):BaseDomainModel
