package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionDetailJson(
    @SerialName("crypto_withdraw_status")
    val cryptoWithdrawStatus: CryptoWithdrawStatusJson?,
    val details: List<DetailJson>?,
    @SerialName("irt_withdraw_inquire_link")
    val irtWithdrawInquireLink: String?,
    val message: String?,
    val transaction: TransactionJson?
) : BaseJson<TransactionDetail> {
    override fun toDomainModel(): TransactionDetail {
        // Arguments are positional, so their order must match the TransactionDetail constructor; a
        // missing nested part becomes null instead of throwing, and the status object supplies
        // both its converted value and its name.
        return TransactionDetail(
            cryptoWithdrawStatus?.toDomainModel(),
            cryptoWithdrawStatus?.name,
            details?.map {
                it.toDomainModel()
            },
            irtWithdrawInquireLink,
            transaction?.toDomainModel()
        )
    }
}
