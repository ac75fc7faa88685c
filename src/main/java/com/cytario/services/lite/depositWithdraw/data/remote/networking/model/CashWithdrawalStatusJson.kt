package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.AvailableBalance
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wage, minimum price and maximum price arrive as strings and are passed on without any numeric
 * parsing.
 */
@Serializable
data class CashWithdrawalStatusJson(
    @SerialName("stop_checkout_rial_wallet_72_hour")
    val stopCheckoutRialWallet72Hour: Boolean?,
    @SerialName("stop_checkout_rial_wallet_72_hour_message")
    val stopCheckoutRialWallet72HourMessage: String?,
    @SerialName("stop")
    val stop: Boolean?,
    @SerialName("stop_message")
    val stopMessage: String?,
    @SerialName("wage")
    val wage: String?,
    @SerialName("min_price")
    val minPrice: String?,
    @SerialName("max_price")
    val maxPrice: String?,
    @SerialName("available_balance")
    val availableBalance: AvailableBalanceJson?,
    @SerialName("notice_text")
    val noticeText: String?,
    @SerialName("checkout_times")
    val checkoutTimes: String?,
    @SerialName("iran_ip")
    val iranIp: Boolean?,
): BaseJson<CashWithdrawalStatus> {
    /**
     * Nullable values are forwarded unchanged, so a null availableBalance yields a null domain
     * balance rather than an empty one.
     */
    override fun toDomainModel() =
        CashWithdrawalStatus(
            stopCheckoutRialWallet72Hour = stopCheckoutRialWallet72Hour,
            stopCheckoutRialWallet72HourMessage = stopCheckoutRialWallet72HourMessage,
            stop = stop,
            stopMessage = stopMessage,
            wage = wage,
            minPrice = minPrice,
            maxPrice = maxPrice,
            availableBalance = availableBalance?.let {
                // Builds the domain balance from the JSON amount field.
                AvailableBalance(amount = it.amount)
            },
            noticeText = noticeText,
            checkoutTimes = checkoutTimes,
            iranIp = iranIp,
        )
}
