/*
 * Serializable order sides as singletons, each holding an optional string code in value.
 */
package com.cytario.core.domain.spot

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class SpotSide(val value : String?) : BaseDomainModel{

    data object Buy : SpotSide(value = "1")
    data object Sell : SpotSide(value = "0")
    /**
     * All and Unknown both hold a null value, so compare the objects themselves to tell them
     * apart.
     */
    data object All : SpotSide(value = null)

    data object Unknown : SpotSide(value = null)
}
