/*
 * Holds one bot wallet transaction as a serializable domain model, with amounts and timestamps as
 * preformatted strings, each type, direction, status and reason enum paired with its own display
 * text, and a shared EMPTY instance.
 */
package com.cytario.services.pro.assets.domain.entity.botWallet.transaction

import com.cytario.core.domain.model.pro.ProReasonType
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Each construction without an explicit customId draws a new random UUID, so two otherwise
 * identical instances are unequal unless customId is passed; the enums and their Text strings are
 * set independently, and nothing here keeps them consistent.
 */
@Serializable
data class BotTransactionOverallDetails(
    val customId: String = UUID.randomUUID().toString(),
    val id: String?,
    val ownerId: String?,
    val value: String,
    val doneValue: String,
    val transactionType: BotTransactionType?,
    val transactionTypeText: String?,
    val ioType: BotIOType?,
    val ioTypeText: String?,
    val transactionStatus: BotTransactionStatus?,
    val transactionStatusText: String?,
    val coin: AssetCoin?,
    val reasonId: String?,
    val reasonType: ProReasonType?,
    val reasonTypeText: String?,
    val transactionCode: String?,
    val createdAt: String,
    val updatedAt: String
) : BaseDomainModel {
    companion object {
        /**
         * EMPTY is built once, so its customId stays fixed; value and reasonTypeText are blank and
         * the ids are null, but doneValue, type, status and dates hold set values.
         */
        val EMPTY = BotTransactionOverallDetails(
            id = null,
            ownerId = null,
            value = "",
            doneValue = "۰.۰۰۳۴۲",
            transactionType = BotTransactionType.FromMain,
            transactionTypeText = "از اصلی",
            ioType = BotIOType.Incremental,
            ioTypeText = "افزایشی",
            transactionStatus = BotTransactionStatus.Successful,
            transactionStatusText = "موفق",
            coin = AssetCoin.EMPTY,
            reasonId = null,
            reasonType = null,
            reasonTypeText = "",
            transactionCode = null,
            createdAt = "۱۴۰۳/۰۴/۲۳ - ۱۷:۴۱",
            updatedAt = "۱۴۰۳/۰۴/۲۳ - ۱۷:۴۱"
        )
    }
}
