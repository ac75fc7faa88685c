/*
 * Serializable order statuses as singletons, except Open, which is a data class whose code is
 * taken from its indx argument.
 */
package com.cytario.core.domain.spot

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class SpotStatus(val value : String?) : BaseDomainModel{
    data object All : SpotStatus(value = null)
    /**
     * Open(null) has the same null value as All and Unknown.
     */
    data class Open(val indx: String?) : SpotStatus(value = indx)
    data object Done : SpotStatus(value = "1")
    data object Canceled : SpotStatus(value = "2")
    data object PartiallyExecuted : SpotStatus(value = "4")

    data object Unknown : SpotStatus(value = null)
}
