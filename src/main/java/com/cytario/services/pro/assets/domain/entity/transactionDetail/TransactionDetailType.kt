package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** How a detail row of a transaction is shown: plain text, an amount, a bank account, a date, an amount with its unit. */
@Serializable
enum class TransactionDetailType : BaseDomainModel { PLAIN_TEXT, AMOUNT, BANK_ACCOUNT, DATETIME, AMOUNT_MULTI_COIN, Unknown }
