/*
 * Carries the details of one wallet history entry as an immutable, serializable value that takes
 * part in the domain layer through BaseDomainModel; amounts and prices stay strings, so no numeric
 * parsing happens here.
 */
package com.cytario.services.lite.orders.domain.entity.wallet

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization expects every key by default, even though
 * each value may be null; property names as written, such as transferdAmount, are the serialized
 * keys, so renaming one changes the key.
 */
@Serializable
data class WalletHistoryDetail(
    val address: String?,
    val amount: String?,
    val amountWithFee: String?,
    val amountWithoutFee: String?,
    val bankCard: String?,
    val canCancel: Boolean?,
    val coinPriceRial: String?,
    val createdAt: String?,
    val finalPriceIrt : String?,
    val icon: String?,
    val iconArvan: String?,
    val id: String?,
    val irtPriceMoment: String?,
    val network: String?,
    val paymentMethod: String?,
    val persianName: String?,
    val pricePerDollar: String?,
    val pricePerDollarMoment: String?,
    val priceUsd: String?,
    val receiverUserMobile: String?,
    val status: String?,
    val statusCode: String?,
    val symbol: String?,
    val trackingCode: String?,
    val transferFee: String?,
    val transferFeeCoin: String?,
    val transferdAmount: String?,
    val txid: String?,
    val type: String?,
    val typeCode: String?,
    val updatedAt: String?,
    val usdPriceMoment: String?,
    val walletAddress: String?,
    val walletMethod: String?
) : BaseDomainModel
