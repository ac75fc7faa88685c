/*
 * Carries one margin bonus from the server: its coin, amount, remaining value, expiry and use
 * counts. It maps that bonus to the domain MarginBonus through BaseJson.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.assetDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.MarginBonus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake-case keys are bound via SerialName, while coin and value are read under their own property
 * names.
 */
@Serializable
data class ActiveCandidateBonusJson(
    @SerialName("margin_bonus_id") val marginBonusId: String?,
    val coin: AssetCoinJson?,
    val value: String?,
    @SerialName("available_value") val availableValue: String?,
    @SerialName("time_to_expire") val timeToExpire: Long?,
    @SerialName("max_use_count") val maxUseCount: Int?,
    @SerialName("in_use_count") val inUseCount: Int?,
    @SerialName("used_count") val usedCount: Int?,
) : BaseJson<MarginBonus> {
    /**
     * Nulls pass through unchanged and only coin is converted. Named arguments keep the mapping
     * correct whatever order MarginBonus declares its parameters in.
     */
    override fun toDomainModel(): MarginBonus = MarginBonus(
        marginBonusId = marginBonusId,
        coin = coin?.toDomainModel(),
        value = value,
        availableValue = availableValue,
        timeToExpire = timeToExpire,
        maxUseCount = maxUseCount,
        inUseCount = inUseCount,
        usedCount = usedCount
    )
}
