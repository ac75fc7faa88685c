/*
 * Converts the margin bonus totals, in USDT and IRT, from nullable serialized strings into a
 * TotalMarginBonus entity. The values stay strings throughout; nothing is parsed or summed here.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.margin.TotalMarginBonus
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TotalMarginBonusJson(
    @SerialName("total_margin_bonus_value_in_usdt") val totalMarginBonusValueInUsdt: String?,
    @SerialName("total_margin_bonus_available_value_in_usdt") val totalMarginBonusAvailableValueInUsdt: String?,
    @SerialName("total_margin_bonus_value_in_irt") val totalMarginBonusValueInIrt: String?,
    @SerialName("total_margin_bonus_available_value_in_irt") val totalMarginBonusAvailableValueInIrt: String?,
) : BaseJson<TotalMarginBonus> {
    /**
     * Each of the four amounts goes through orDefault with "-" on its own, so one missing field
     * does not affect the others; named arguments keep the USDT and IRT pairs from being swapped.
     */
    override fun toDomainModel() = TotalMarginBonus(
        totalMarginBonusValueInUsdt = totalMarginBonusValueInUsdt.orDefault("-"),
        totalMarginBonusAvailableValueInUsdt = totalMarginBonusAvailableValueInUsdt.orDefault("-"),
        totalMarginBonusValueInIrt = totalMarginBonusValueInIrt.orDefault("-"),
        totalMarginBonusAvailableValueInIrt = totalMarginBonusAvailableValueInIrt.orDefault("-")
    )
}
