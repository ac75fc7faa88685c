/*
 * Maps the serialized min, max and acceptable_decimal fields of an amount range onto the
 * AmountRange domain entity, filling in a default for each missing value.
 */
package com.cytario.services.dual_investment.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.AmountRange
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AmountRangeJson(

    @SerialName("min")
    val min: String?,

    @SerialName("max")
    val max: String?,

    @SerialName("acceptable_decimal")
    val acceptableDecimal: Int?,

    ) : BaseJson<AmountRange> {

    /**
     * A null min or max becomes the placeholder "-", and a null acceptableDecimal goes through
     * unboxOrZero. The declared return type is the general BaseDomainModel, not AmountRange.
     */
    override fun toDomainModel(): BaseDomainModel {
        return AmountRange(
            min = min.orPlaceholder("-"),
            max = max.orPlaceholder("-"),
            acceptableDecimal = acceptableDecimal.unboxOrZero()
        )
    }

}
