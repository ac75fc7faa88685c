package com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions

import com.cytario.core.domain.model.pro.ProReasonType
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so explicit nulls from the server are accepted and carried into the
 * entity as null by the mapping below.
 */
@Serializable
data class TransactionOverallDetailsJson(
    val id: String?,
    val coin: AssetCoinJson?,

    @SerialName("created_at")
    val createdAt: Long?,

    @SerialName("done_value")
    val doneValue: String?,

    @SerialName("io_type")
    val ioTypeJson: IoTypeJson?,

    @SerialName("reason_id")
    val reasonId: String?,

    @SerialName("reason_text")
    val reasonText: String?,

    @SerialName("reason_type")
    val reasonTypeJson: ReasonTypeJson?,

    @SerialName("transaction_code")
    val transactionCode: String?,

    @SerialName("transaction_status")
    val transactionStatus: TransactionStatusJson?,

    @SerialName("transaction_type")
    val transactionType: TransactionTypeJson?,

    @SerialName("updated_at")
    val updatedAt: Long?,

    @SerialName("value")
    val value: String?
) : BaseJson<TransactionOverallDetails> {
    /**
     * Both timestamps go to DateUtil.formatDateTime as raw Long? values, so any null handling
     * happens in that helper. doneValue and value get "-" as their orDefault fallback, so a
     * missing amount has placeholder text instead of null.
     */
    override fun toDomainModel(): BaseDomainModel {
        return TransactionOverallDetails(
            id = id,
            coin = coin?.toDomainModel(),
            createdAt = DateUtil.formatDateTime(createdAt),
            doneValue = doneValue.orDefault("-"),
            ioType = ioTypeJson?.toDomainModel(),
            ioTypeText = ioTypeJson?.name,
            reasonId = reasonId,
            reasonText = reasonText,
            reasonType = reasonTypeJson?.toDomainModel(),
            reasonTypeText = reasonTypeJson?.name,
            transactionCode = transactionCode,
            transactionStatus = transactionStatus?.toDomainModel(),
            transactionStatusText = transactionStatus?.name,
            transactionType = transactionType?.toDomainModel(),
            transactionTypeText = transactionType?.name,
            updatedAt = DateUtil.formatDateTime(updatedAt),
            value = value.orDefault("-")
        )
    }
}
