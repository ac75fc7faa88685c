/*
 * Pairs a withdraw status with a cash withdrawal status under the keys withdraw and checkout; both
 * default to null, so a payload may carry either, both or neither.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus
import kotlinx.serialization.Serializable

@Serializable
data class OverallWithdrawStatus(
    val withdraw: WithdrawStatus? = null,
    val checkout: CashWithdrawalStatus? = null,
) : BaseDomainModel
