package com.cytario.services.pro.assets.data.remote.networking.model.botWallet.transaction

import com.cytario.core.domain.model.pro.ProReasonType
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is read from the snake_case JSON key named in its SerialName, and none has a
 * default value.
 */
@Serializable
data class BotTransactionOverallDetailsJson(
    @SerialName("coin")
    val coin: AssetCoinJson?,
    @SerialName("id")
    val id: String?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("done_value")
    val doneValue: String?,
    @SerialName("io_type")
    val ioType: BotIOTypeJson?,
    @SerialName("owner_id")
    val ownerId: String?,
    @SerialName("reason_id")
    val reasonId: String?,
    @SerialName("reason_type")
    val reasonType: BotReasonTypeJson?,
    @SerialName("transaction_code")
    val transactionCode: String?,
    @SerialName("transaction_status")
    val transactionStatus: BotTransactionStatusJson?,
    @SerialName("transaction_type")
    val transactionType: BotTransactionTypeJson?,
    @SerialName("updated_at")
    val updatedAt: Long?,
    @SerialName("value")
    val value: String?,
) : BaseJson<BotTransactionOverallDetails> {
    /**
     * Only the two amount strings get a fallback: a null value becomes "-". Ids, codes, the coin
     * and the typed fields stay null when absent. Transaction type, IO type and status each yield
     * a domain value plus a text taken from their name field.
     */
    override fun toDomainModel(): BotTransactionOverallDetails {
        // _tx is an alias for this, used to qualify every read in the constructor call below.
        val _tx = this
        return BotTransactionOverallDetails(
            id = _tx.id,
            ownerId = _tx.ownerId,
            value = _tx.value.orDefault("-"),
            doneValue = _tx.doneValue.orDefault("-"),
            transactionType = _tx.transactionType?.toDomainModel(),
            transactionTypeText = _tx.transactionType?.name,
            ioType = _tx.ioType?.toDomainModel(),
            ioTypeText = _tx.ioType?.name,
            transactionStatus = _tx.transactionStatus?.toDomainModel(),
            transactionStatusText = _tx.transactionStatus?.name,
            coin = _tx.coin?.toDomainModel(),
            reasonId = _tx.reasonId,
            // The reason code is passed on even when null, as long as a reason type is present
            reasonType = _tx.reasonType?.let { ProReasonType.fromCode(it.index) },
            reasonTypeText = _tx.reasonType?.name,
            transactionCode = _tx.transactionCode,
            createdAt = DateUtil.formatDateTime(_tx.createdAt),
            updatedAt = DateUtil.formatDateTime(_tx.updatedAt),
        )
    }
}
