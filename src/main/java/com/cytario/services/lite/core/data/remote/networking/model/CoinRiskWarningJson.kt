/*
 * Decodes a coin's risk flag and optional warning popup from JSON and turns them into the
 * CoinRiskWarning domain entity; either value may be null.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.CoinRiskWarning
import com.cytario.services.lite.core.domain.entity.RiskyPopup
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinRiskWarningJson(
    @SerialName("risky")
    val risky: Boolean?,
    @SerialName("risky_popup")
    val riskyPopup: RiskyPopupJson?
): BaseJson<CoinRiskWarning> {
    /**
     * Only the popup's description is carried over, and a null popup stays null rather than
     * becoming an empty RiskyPopup.
     */
    override fun toDomainModel(): BaseDomainModel = CoinRiskWarning(
        risky = risky,
        riskyPopup = riskyPopup?.run { RiskyPopup(description = description) }
    )
}
