/*
 * Decodes a payload with one optional description and maps it, null included, onto the RiskyPopup
 * domain entity.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.RiskyPopup
import kotlinx.serialization.Serializable

@Serializable
data class RiskyPopupJson(
    val description: String?
) : BaseJson<RiskyPopup> {

    override fun toDomainModel(): RiskyPopup = RiskyPopup(description)
}
