package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotChartData
import kotlinx.serialization.Serializable

@Serializable
data class ProfitableBotChartDataJson(
    val dates: ArrayList<Long>?,
    val values: ArrayList<Double>?
) : BaseJson<ProfitableBotChartData> {

    /**
     * Missing dates or values become empty lists, so the domain chart never holds null; the two
     * lists are passed through as strings and are not checked to have equal length.
     */
    override fun toDomainModel(): ProfitableBotChartData = ProfitableBotChartData(
        dates = dates.orEmpty().map { it.toString() },
        values = values.orEmpty().map { it.toString() }
    )
}
