/*
 * Decodes a banner JSON holding one nullable mobile string and wraps it in LuckWheelBanner.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LuckWheelBanner
import kotlinx.serialization.Serializable

/**
 * With no SerialName here, the JSON key is the property name mobile itself.
 */
@Serializable
data class LuckWheelBannerJson(
    val mobile : String? ,
) : BaseJson<LuckWheelBanner> {
    override fun toDomainModel(): BaseDomainModel {
        return LuckWheelBanner(mobile)
    }
}
