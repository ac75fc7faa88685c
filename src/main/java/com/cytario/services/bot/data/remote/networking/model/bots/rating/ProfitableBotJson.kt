package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfitableBotJson(
    @SerialName("active_time_str") val activeTimeStr: String?,
    @SerialName("apr") val apr: String?,
    @SerialName("base_coin_logo") val baseCoinLogo: String?,
    @SerialName("base_coin_symbol") val baseCoinSymbol: String?,
    @SerialName("bot_id") val botId: Int?,
    @SerialName("chart_url") val chartUrl: String?,
    @SerialName("copy_count") val copyCount: Int?,
    @SerialName("quote_coin_symbol") val quoteCoinSymbol: String?,
    @SerialName("roi") val roi: String?
) : BaseJson<ProfitableBot> {
    override fun toDomainModel(): BaseDomainModel {
        // Apr and roi stay strings, so no number parsing happens here.
        return ProfitableBot(
            activeTimeStr = activeTimeStr.orPlaceholder("-"),
            apr = apr.orPlaceholder("-"),
            baseCoinLogo = baseCoinLogo.orPlaceholder("-"),
            baseCoinSymbol = baseCoinSymbol.orPlaceholder("-"),
            botId = botId.unboxOrZero(),
            chartUrl = chartUrl.orPlaceholder("-"),
            copyCount = copyCount.unboxOrZero(),
            quoteCoinSymbol = quoteCoinSymbol.orPlaceholder("-"),
            roi = roi.orPlaceholder("-"),
        )
    }
}
