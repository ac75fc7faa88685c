/*
 * Holds one order's details as a serializable domain model, with nullable coin, price, amount, fee
 * and timestamp fields, plus status and type enums derived from the raw integer codes.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * If input omits orderStatus or orderType, each default comes from the decoded status or type
 * passed to fromCode as a string (null stays null); a value given explicitly is kept even when it
 * disagrees with that code.
 */
@Serializable
data class OrderDetails(
    val message: String?,
    val plOrderId: String?,
    val baseCoinSymbol: String?,
    val baseCoinName: String?,
    val baseCoinFaName: String?,
    val baseCoinIcon: String?,
    val quoteCoinId: String?,
    val quoteCoinSymbol: String?,
    val quoteCoinFaName: String?,
    val plQuoteCoinIcon: String?,
    val plQuoteCoinName: String?,
    val type: Int?,
    val typeText: String?,
    val status: Int?,
    val statusText: String?,

    val orderStatus: OTCOrderStatus = OTCOrderStatus.fromCode(status?.toString()),
    val amount: String?,
    val eachPrice: String?,
    val finalCheckout: String?,
    val trackingCode: String?,
    val commission: String?,
    val walletMethod: String?,
    val plTotal: String?,
    val plCoinPriceRial: String?,
    val plCoinPriceUsdt: String?,
    val plPointNumber: String?,
    val createdAt: Long?,
    val updatedAt: Long?,

    val orderType: OTCOrderType = OTCOrderType.fromCode(type?.toString()),



    ) : BaseDomainModel
