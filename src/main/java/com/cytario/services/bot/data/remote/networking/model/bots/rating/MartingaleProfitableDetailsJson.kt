package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys come only from the SerialName strings, so editing one of them changes which JSON key
 * fills that property.
 */
@Serializable
data class MartingaleProfitableDetailsJson(
    @SerialName("entry_price")
    val entryPrice:String?,
    @SerialName("levels_count")
    val levelsCount:Int?,
    @SerialName("limit_type")
    val limitType: String?,
    @SerialName("limit_type_str")
    val limitTypeStr: String?,
    @SerialName("loss_limit")
    val lossLimit: String?,
    @SerialName("loss_percent")
    val lossPercent: String?,
    @SerialName("profit_percent")
    val profitPercent: String?,

    @SerialName("purchase_factor")
    val purchaseFactor: String?,
    @SerialName("iteration_count")
    val iterationCount: String?,
    @SerialName("iteration_done")
    val iterationDone: String?
) : BaseJson<MartingaleProfitableDetails> {
    override fun toDomainModel(): BaseDomainModel {
        // Most fields pass through as they are. limitType goes through BotLimitType.fromString,
        // which gets the literal text "null" when the value is absent. iterationCount and
        // iterationDone fall back to "0", so the domain model never receives null for those two.
        return MartingaleProfitableDetails(
            entryPrice=entryPrice,
            levelsCount=levelsCount,
            limitType= BotLimitType.fromString(limitType ?: "null"),
            limitTypeStr=limitTypeStr,
            lossLimit=lossLimit,
            lossPercent=lossPercent,
            profitPercent=profitPercent,
            purchaseFactor=purchaseFactor,

            iterationCount=iterationCount ?: "0",
            iterationDone=iterationDone ?: "0"
        )
    }
}
