/*
 * Holds a single nullable mobile string, decoded with kotlinx.serialization under the key mobile.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class LuckWheelBanner(
    val mobile: String?
):BaseDomainModel
