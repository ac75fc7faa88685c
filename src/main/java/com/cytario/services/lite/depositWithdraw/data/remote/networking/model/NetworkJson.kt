package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.model.Network
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkJson(
    val id: Int? = null,
    @SerialName("network_name")
    val networkName: String? = null,
    @SerialName("network_layer")
    val networkLayer: String? = null,
    @SerialName("need_memo")
    val needMemo: Int? = null,
    @SerialName("memo_idiom")
    val memoIdiom: String? = null,
    @SerialName("withdraw_enable")
    val withdrawEnable: Int? = null,
    @SerialName("deposit_enable")
    val depositEnable: Int? = null,
    @SerialName("description_deposit")
    val descriptionDeposit: String? = null,
    @SerialName("min_deposit")
    val minDeposit: String? = null,
    @SerialName("min_withdraw")
    val minWithdraw: String? = null,
    @SerialName("max_withdraw")
    val maxWithdraw: String? = null,
    val fee: String? = null,
    val wallet: String? = null,
    @SerialName("address_base64")
    val addressBase64: String? = null,
    val memo: String? = null,
    @SerialName("memo_base64")
    val memoBase64: String? = null,
    @SerialName("private_wallet")
    val privateWallet: Int? = null,
    @SerialName("address_regex")
    val addressRegex: String? = null,
    @SerialName("memo_regex")
    val memoRegex: String? = null,
    val decimal: Int? = null
) : BaseJson<Network> {
    /**
     * Copies all twenty fields one to one by named argument, so nulls pass straight through and no
     * value is parsed or checked here.
     */
    override fun toDomainModel(): Network {
        return Network(
            id = id,
            depositEnable = depositEnable,
            needMemo = needMemo,
            withdrawEnable = withdrawEnable,
            decimal = decimal,
            privateWallet = privateWallet,
            addressBase64 = addressBase64,
            addressRegex = addressRegex,
            descriptionDeposit = descriptionDeposit,
            memoBase64 = memoBase64,
            networkName = networkName,
            memo = memo,
            maxWithdraw = maxWithdraw,
            minWithdraw = minWithdraw,
            memoRegex = memoRegex,
            memoIdiom = memoIdiom,
            minDeposit = minDeposit,
            networkLayer = networkLayer,
            wallet = wallet,
            fee = fee
        )
    }
}
