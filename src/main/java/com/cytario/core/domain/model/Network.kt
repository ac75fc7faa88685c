/*
 * Maps one network entry from JSON into an immutable model whose nullable fields each fall back to
 * a default when their key is absent. Flags arrive as Int values rather than Boolean, and amounts,
 * fees and limits stay as strings. The fee is turned into display text once, when the object is
 * built.
 */
package com.cytario.core.domain.model

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.toNumber
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Stable
data class Network(
    @SerialName("id") val id: Int? = 0,
    @SerialName("network_name") val networkName: String? = "",
    @SerialName("network_layer") val networkLayer: String? = "",
    @SerialName("need_memo") val needMemo: Int? = -1,
    @SerialName("fee") val fee: String? = "0",
    @SerialName("fee_irt") val feeIrt: String? = "0",
    @SerialName("fee_market") val feeMarket: String? = "0",
    @SerialName("enable_buy") val enableBuy: Int? = 1,
    @SerialName("deposit_enable") val depositEnable: Int? = 0,
    @SerialName("description_deposit") val descriptionDeposit: String? = "",
    @SerialName("description_sell") val descriptionSell: String? = "",
    @SerialName("enable_sell") val enableSell: Int? = 0,
    @SerialName("address_regex") val addressRegex: String? = "",
    @SerialName("memo_regex") val memoRegex: String? = null,
    @SerialName("min_deposit") val minDeposit: String? = "0.0",
    @SerialName("withdraw_min") val withdrawMin: String? = "0.0",
    @SerialName("min_withdraw") val minWithdraw: String? = "0.0",
    @SerialName("max_withdraw") val maxWithdraw: String? = "0.0",
    @SerialName("withdraw_enable") val withdrawEnable: Int? = 0,
    @SerialName("wallet") val wallet: String? = "",
    @SerialName("private_wallet") val privateWallet: Int? = 0,
    @SerialName("wallet_base64") val walletBase64: String? = "",
    @SerialName("address_base64") val addressBase64: String? = "",
    @SerialName("memo") val memo:String?="",
    @SerialName("memo_base64") val memoBase64:String?="",
    @SerialName("memo_idiom") val memoIdiom:String?=null,

    val decimal: Int? = null,
) : BaseDomainModel {
    // Serialized, but kept out of equals/hashCode/toString
    val formattedFee: String = fee.orPlaceholder("-").toNumber().formatWithGrouping()
}
