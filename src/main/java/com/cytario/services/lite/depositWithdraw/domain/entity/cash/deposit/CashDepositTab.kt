/*
 * Holds one tab's name, label and badge text, all nullable, as an entry in
 * CashDepositStatus.chargeTabsOrder.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class CashDepositTab(
    val tabName: String?,
    val tabLabel: String?,
    val tabBadge: String?
) : BaseDomainModel
