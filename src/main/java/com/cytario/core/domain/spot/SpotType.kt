/*
 * Serializable order types as singletons, with the concrete types carrying the codes "0" to "5"
 * and All and Unknown carrying null.
 */
package com.cytario.core.domain.spot

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class SpotType(val value : String?) : BaseDomainModel{

    data object All : SpotType(value = null)
    data object Limit : SpotType(value = "0")
    data object Market : SpotType(value = "1")
    data object StopLimit : SpotType(value = "2")
    data object OCO : SpotType(value = "3")
    data object StopMarket : SpotType(value = "4")
    data object TrailingStop : SpotType(value = "5")

    /**
     * Unknown has the same null value as All, so value alone cannot tell these two apart.
     */
    data object Unknown : SpotType(value = null)

}
