package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetailType

import kotlinx.serialization.Serializable

@Serializable
data class TransactionDetailTypeJson(
    val index: String?,
    val name: String?
): BaseJson<TransactionDetailType> {
    override fun toDomainModel(): TransactionDetailType? {
        // The index arrives as a string, so "0" matches but 0 or " 0" does not. Any other value,
        // null included, maps to Unknown rather than null.
        return when(index){
            "0" -> TransactionDetailType.Text
            "1" -> TransactionDetailType.Numeric
            "2" -> TransactionDetailType.BankAccount
            "3" -> TransactionDetailType.Timestamp
            "4" -> TransactionDetailType.NumberWithUnit
            else -> TransactionDetailType.Unknown
        }
    }
}
