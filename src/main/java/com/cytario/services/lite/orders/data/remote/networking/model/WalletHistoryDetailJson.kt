/*
 * Decodes one wallet history detail record from JSON with kotlinx.serialization and turns it into
 * the domain WalletHistoryDetail. Every property is nullable, so a JSON null decodes to Kotlin
 * null instead of failing. Amounts, prices, timestamps and codes stay as raw strings here, and no
 * parsing or validation happens in this layer.
 */
package com.cytario.services.lite.orders.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.orders.domain.entity.wallet.WalletHistoryDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletHistoryDetailJson(
    @SerialName("address") val address: String?,
    @SerialName("amount") val amount: String?,
    @SerialName("amount_with_fee") val amountWithFee: String?,
    @SerialName("amount_without_fee") val amountWithoutFee: String?,
    @SerialName("bank_card") val bankCard: String?,
    @SerialName("can_cancel") val canCancel: Boolean?,
    @SerialName("coin_price_rial") val coinPriceRial: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("final_price_irt") val finalPriceIrt: String?,
    @SerialName("icon") val icon: String?,
    @SerialName("icon_arvan") val iconArvan: String?,
    @SerialName("id") val id: String?,
    @SerialName("irt_price_moment") val irtPriceMoment: String?,
    @SerialName("network") val network: String?,
    @SerialName("payment_method") val paymentMethod: String?,
    @SerialName("persian_name") val persianName: String?,
    @SerialName("price_per_dollar") val pricePerDollar: String?,
    @SerialName("price_per_dollar_moment") val pricePerDollarMoment: String?,
    @SerialName("price_usd") val priceUsd: String?,
    @SerialName("receiver_user_mobile") val receiverUserMobile: String?,
    @SerialName("status") val status: String?,
    @SerialName("status_code") val statusCode: String?,
    @SerialName("symbol") val symbol: String?,
    @SerialName("tracking_code") val trackingCode: String?,
    @SerialName("transfer_fee") val transferFee: String?,
    @SerialName("transfer_fee_coin") val transferFeeCoin: String?,
    @SerialName("transferd_amount") val transferdAmount: String?,
    @SerialName("txid") val txid: String?,
    @SerialName("type") val type: String?,
    @SerialName("type_code") val typeCode: String?,
    @SerialName("updated_at") val updatedAt: String?,
    @SerialName("usd_price_moment") val usdPriceMoment: String?,
    @SerialName("wallet_address") val walletAddress: String?,
    @SerialName("wallet_method") val walletMethod: String?
) : BaseJson<WalletHistoryDetail> {
    // Fulfils the BaseJson contract by copying each field across unchanged, so nulls and unparsed
    // strings reach the domain object as they arrived.
    override fun toDomainModel(): WalletHistoryDetail {
        // Arguments are positional and must follow WalletHistoryDetail's constructor order.
        // Because almost all of them are String?, swapping two values, for example amountWithFee
        // and amountWithoutFee, still compiles but puts each value in the wrong field.
        return WalletHistoryDetail(
            address,
            amount,
            amountWithFee,
            amountWithoutFee,
            bankCard,
            canCancel,
            coinPriceRial,
            createdAt,
            finalPriceIrt,
            icon,
            iconArvan,
            id,
            irtPriceMoment,
            network,
            paymentMethod,
            persianName,
            pricePerDollar,
            pricePerDollarMoment,
            priceUsd,
            receiverUserMobile,
            status,
            statusCode,
            symbol,
            trackingCode,
            transferFee,
            transferFeeCoin,
            transferdAmount,
            txid,
            type,
            typeCode,
            updatedAt,
            usdPriceMoment,
            walletAddress,
            walletMethod
        )
    }
}
