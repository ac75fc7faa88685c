/*
 * Where a crypto withdrawal stands: done, still cancellable, past cancelling, or UNKNOWN, as a
 * serializable domain model.
 */
package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
enum class CryptoWithdrawStatus : BaseDomainModel { SuccessfullyDone, Cancellable, CantBeCancelled, UNKNOWN }
