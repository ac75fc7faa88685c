package com.cytario.services.pro.assets.domain.entity.userWallet.transactions

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The history filter groups; [value] is the transaction_group query value (null: all). */
@Serializable
enum class TransactionGroup(val value: String?) : BaseDomainModel {
    ALL(null),
    DEPOSIT("deposit"),
    WITHDRAW("withdraw"),
    SPOT("spot"),
    OTC("otc"),
    TRANSFER("transfer")
}
