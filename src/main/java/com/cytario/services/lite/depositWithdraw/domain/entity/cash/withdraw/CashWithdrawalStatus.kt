/*
 * Holds cash withdrawal conditions as a serializable domain model: stop flags paired with
 * messages, amount limits kept as strings, an available balance and notice text.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.lite.depositWithdraw.domain.entity.AvailableBalance
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so readers must handle null for each one.
 */
@Serializable
data class CashWithdrawalStatus(
    val stopCheckoutRialWallet72Hour: Boolean?,
    val stopCheckoutRialWallet72HourMessage: String?,
    val stop: Boolean?,
    val stopMessage: String?,
    val wage: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val availableBalance: AvailableBalance?,
    val noticeText: String?,
    val checkoutTimes: String?,
    val iranIp: Boolean?
) : BaseDomainModel
