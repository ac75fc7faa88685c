/*
 * Serializable domain model for one profitable bot's summary, with status, timing, coin data,
 * chart data, copy count and several figures kept as strings.
 */
package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization of this generic class needs a serializer for T; only the status is
 * required.
 */
@Serializable
data class ProfitableBotDetails<T : BaseDomainModel>(
    val active: ProfitableBotActiveStatus,
    val activeTime: Int?,
    val activeTimeStr: String?,
    val apr: String?,
    val baseCoinLogo: String?,
    val baseCoinSymbol: String?,
    val botDetail: T?,
    val chartData: ProfitableBotChartData?,
    val copyCount: Int?,
    val dp: String?,
    val quoteCoinSymbol: String?,
    val quoteCoinFa: String?,
    val roi: String?,
    val wp: String?
) : BaseDomainModel
