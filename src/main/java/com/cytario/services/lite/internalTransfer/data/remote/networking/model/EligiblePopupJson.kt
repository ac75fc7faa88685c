/*
 * JSON model of a popup's title and message, mapped into the EligiblePopup domain entity.
 */
package com.cytario.services.lite.internalTransfer.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.internalTransfer.domain.entity.EligiblePopup
import kotlinx.serialization.Serializable

@Serializable
data class EligiblePopupJson(
	val title: String?,
	val message: String?,
) : BaseJson<EligiblePopup> {

	override fun toDomainModel(): EligiblePopup {
		// Arguments are passed by position, so their order must match EligiblePopup's constructor.
		return EligiblePopup(
			title,
			message
		)
	}
}
