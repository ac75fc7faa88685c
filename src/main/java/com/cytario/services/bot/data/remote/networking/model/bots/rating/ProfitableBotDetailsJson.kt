package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotActiveStatus
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable; apart from active, each is copied unchanged or converted only when
 * non-null.
 */
@Serializable
data class ProfitableBotDetailsJson<Json, Domain>(
    val active: Int?,
    @SerialName("active_time")
    val activeTime: Int?,
    @SerialName("active_time_str")
    val activeTimeStr: String?,
    val apr: String?,
    @SerialName("base_coin_logo")
    val baseCoinLogo: String?,
    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String?,
    @SerialName("bot_detail")
    val botDetail: Json?,
    @SerialName("chart_data")
    val chartData: ProfitableBotChartDataJson?,
    @SerialName("copy_count")
    val copyCount: Int?,
    val dp: String?,
    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?,
    @SerialName("quote_coin_fa")
    val quoteCoinFa: String?,
    val roi: String?,
    val wp: String?,
) : BaseJson<ProfitableBotDetails<Domain>> where Json : BaseJson<Domain>, Domain : BaseDomainModel {
    /**
     * active is matched against each ProfitableBotActiveStatus value; null or an unmatched number,
     * say 7, falls back to INACTIVE, and botDetail's converted result is cast to Domain.
     */
    override fun toDomainModel(): ProfitableBotDetails<Domain> = ProfitableBotDetails(
        active = ProfitableBotActiveStatus.entries.firstOrNull { active == it.value }
            ?: ProfitableBotActiveStatus.INACTIVE,
        activeTime = activeTime,
        activeTimeStr = activeTimeStr,
        apr = apr,
        baseCoinLogo = baseCoinLogo,
        baseCoinSymbol = baseCoinSymbol,
        botDetail = botDetail?.toDomainModel() as Domain?,
        chartData = chartData?.toDomainModel(),
        copyCount = copyCount,
        dp = dp,
        quoteCoinSymbol = quoteCoinSymbol,
        quoteCoinFa = quoteCoinFa,
        roi = roi,
        wp = wp
    )
}
