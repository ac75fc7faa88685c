package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.botWallet.transaction.BotTransactionTypeJson
import com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions.TransactionTypeJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.Transaction
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.orDefault

/**
 * Every property is nullable, so an explicit null from the server is accepted for any field, and
 * the mapping below must cope with each one being absent.
 */
@kotlinx.serialization.Serializable
data class TransactionJson(

    val coin: com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson?,
    @kotlinx.serialization.SerialName("created_at")
    val createdAt: Long?,
    @kotlinx.serialization.SerialName("done_value")
    val doneValue: String?,
    val id: String?,
    @kotlinx.serialization.SerialName("io_type")
    val ioType: com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransactionIoTypeJson?,
    @kotlinx.serialization.SerialName("reason_id")
    val reasonId: String?,
    @kotlinx.serialization.SerialName("reason_text")
    val reasonText: String?,
    @kotlinx.serialization.SerialName("reason_type")
    val reasonType: com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransactionReasonTypeJson?,
    @kotlinx.serialization.SerialName("transaction_code")
    val transactionCode: String?,
    @kotlinx.serialization.SerialName("transaction_status")
    val transactionStatus: com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions.TransactionStatusJson?,
    @kotlinx.serialization.SerialName("transaction_type")
    @kotlinx.serialization.Serializable(with = com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransactionTypeJsonSerializer::class)
    val transactionType: BaseJson<*>?,
    @kotlinx.serialization.SerialName("updated_at")
    val updatedAt: Long?,
    val value: String?

) : BaseJson<Transaction> {
    // Builds the domain object in one pass. Nested objects are mapped only when present; otherwise
    // their domain field stays null. transactionStatusName is read from the same status object, so
    // it is null whenever transactionStatus is null.
    override fun toDomainModel(): Transaction {
        run {
            // transactionType is smart-cast to whichever concrete class the serializer produced.
            // Any other BaseJson, or null, gives a null domain type and "-" as
            // transactionTypeName. createdAt and updatedAt are handed to DateUtil.formatDateTime
            // even when null. doneValue and value go through orDefault with "-".
            return Transaction(
                coin = coin?.toDomainModel(),
                createdAt = DateUtil.formatDateTime(createdAt),
                doneValue = doneValue.orDefault("-"),
                id = id,
                ioType = ioType?.toDomainModel(),
                reasonId = reasonId,
                reasonText = reasonText,
                reasonType = reasonType?.toDomainModel(),
                transactionCode = transactionCode,
                transactionStatus = transactionStatus?.toDomainModel(),
                transactionStatusName = transactionStatus?.name,
                transactionType = when (transactionType) {
                    is BotTransactionTypeJson -> transactionType.toDomainModel()
                    is TransactionTypeJson -> transactionType.toDomainModel()
                    else -> null
                },
                transactionTypeName = when (transactionType) {
                    is BotTransactionTypeJson -> transactionType.name.orPlaceholder("-")
                    is TransactionTypeJson -> transactionType.name.orPlaceholder("-")
                    else -> "-"
                },
                updatedAt = DateUtil.formatDateTime(updatedAt),
                value = value.orDefault("-")
            )
        }
    }

}
