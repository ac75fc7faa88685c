/*
 * Carries one transaction with its detail entries, a crypto withdrawal status and its title, and
 * an inquiry link. Every field can be null, and so can each entry in the details list.
 */
package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class TransactionDetail(
    val cryptoWithdrawStatus: CryptoWithdrawStatus?,
    val cryptoWithdrawStatusTitle: String?,
    val details: List<Detail?>?,
    val irtWithdrawInquireLink: String?,
    val transaction: Transaction?
) : BaseDomainModel
