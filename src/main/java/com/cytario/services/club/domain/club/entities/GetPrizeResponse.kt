/*
 * Decodes a prize response holding the user's score, the spent score and the prize, and derives
 * two display strings from those scores once, when the object is constructed.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPrizeResponse(
    @SerialName("message")
    val message: String?,
    @SerialName("user_score")
    val userScore: String?,
    @SerialName("spent_score")
    val spentScore: String?,
    @SerialName("prize")
    val prize: Prize?,
) : BaseDomainModel {
    val formattedSpentScore: String= spentScore.orPlaceholder("-").formatWithGrouping()
    /**
     * Remaining score is userScore minus spentScore as BigDecimal; toPlainString avoids exponent
     * notation before grouping, so 1500 minus 200 gives 1300.
     */
    val formattedLeftScore: String=ConversionUtil.parseBigDecimal(userScore, 7).subtract(ConversionUtil.parseBigDecimal(spentScore, 7)).toPlainString()
        .formatWithGrouping()
}
