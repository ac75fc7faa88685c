/*
 * Turns a decoded investment transaction record into the domain InvestmentTransaction, filling
 * every absent field with a fixed default so the domain object never receives a null. Snake_case
 * wire keys map through SerialName. Ids default to 0, amounts to "0", text to "", and the nested
 * transaction, IO and reason type objects default to index 0 with an empty name. A missing coin
 * becomes a placeholder crypto AssetCoin with empty strings and false. Both timestamps are passed
 * through DateUtil.formatDateTime.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoinType
import com.cytario.services.pro.assets.domain.entity.investment.IOType
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.services.pro.assets.domain.entity.investment.ReasonType
import com.cytario.services.pro.assets.domain.entity.investment.TransactionType
import com.cytario.util.common.DateUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so a payload may omit any key and still decode.
 */
@Serializable
data class InvestmentTransactionJson(
    val id: Int? = null,
    val value: String? = null,
    @SerialName("done_value") val doneValue: String? = null,
    @SerialName("transaction_type") val transactionType: TransactionTypeJson? = null,
    @SerialName("io_type") val ioType: IOTypeJson? = null,
    val coin: AssetCoinJson? = null,
    @SerialName("reason_id") val reasonId: Int? = null,
    @SerialName("reason_type") val reasonType: ReasonTypeJson? = null,
    @SerialName("transaction_code") val transactionCode: String? = null,
    @SerialName("created_at") val createdAt: Long? = null,
    @SerialName("updated_at") val updatedAt: Long? = null,
) : BaseJson<InvestmentTransaction> {
    /**
     * The declared return type is BaseDomainModel, so callers must cast the result to reach the
     * transaction fields.
     */
    override fun toDomainModel(): BaseDomainModel = InvestmentTransaction(
        id = id ?: 0,
        value = value ?: "0",
        doneValue = doneValue ?: "0",
        transactionType = transactionType?.let {
            // A partly filled object falls back per field, so {"index": 2} with no name yields
            // TransactionType(2, "").
            TransactionType(it.index ?: 0, it.name ?: "")
        } ?: TransactionType(0, ""),
        ioType = ioType?.let {
            IOType(it.index ?: 0, it.name ?: "")
        } ?: IOType(0, ""),
        coin = coin?.toDomainModel() ?: AssetCoin("", AssetCoinType.Crypto, "", "", false, "", "", ""),
        reasonId = reasonId ?: 0,
        reasonType = reasonType?.let {
            // reasonId and reasonType fall back independently, so the result can hold reasonId 0
            // alongside a nonzero reason type.
            ReasonType(it.index ?: 0, it.name ?: "")
        } ?: ReasonType(0, ""),
        transactionCode = transactionCode ?: "",
        createdAt = DateUtil.formatDateTime(createdAt),
        updatedAt = DateUtil.formatDateTime(updatedAt),
    )
}
