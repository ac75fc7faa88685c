/*
 * Holds one balance entry decoded from JSON by kotlinx.serialization, with each snake_case key
 * mapped by @SerialName to a camelCase property.
 */
package cash.bit24.pro.socket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but none has a default, so a key sent as null decodes to null, while
 * an absent key makes decoding fail unless the Json instance is set to tolerate missing nullable
 * fields. Costs and balances stay strings, so callers must parse them before doing arithmetic.
 */
@Serializable
data class BalanceWS (
    @SerialName("base_coin_free_fee")    val baseCoinFreeFee: Int?,
    @SerialName("btc_cost")              val btcCost: String?,
    @SerialName("chart_url")             val chartUrl: String?,
    @SerialName("coin_type")             val coinType: Int?,
    @SerialName("coinmarketcap_coin_id") val coinmarketcapCoinId: Int?,
    @SerialName("external_default_amount") val externalDefaultAmount: String?,
    @SerialName("fa_name")               val faName: String?,
    @SerialName("id")                    val id: Int?,
    @SerialName("irt_cost")              val irtCost: String?,
    @SerialName("irt_manual_cost")       val irtManualCost: String?,
    @SerialName("irt_manual_cost_status") val irtManualCostStatus: Int?,
    @SerialName("irt_manual_cost_status_text") val irtManualCostStatusText: String?,
    @SerialName("is_active")             val isActive: Int?,
    @SerialName("name")                  val name: String?,
    @SerialName("symbol")                val symbol: String?,
    @SerialName("t_available_balance")   val tAvailableBalance: String?,
    @SerialName("t_balance")             val tBalance: String?,
    @SerialName("t_balance_btc")         val tBalanceBtc: String?,
    @SerialName("t_balance_irt")         val tBalanceIrt: String?,
    @SerialName("t_in_orders")           val tInOrders: String?,
    @SerialName("unit")                  val unit: String?,
    @SerialName("usd_cost")              val usdCost: String?
)
