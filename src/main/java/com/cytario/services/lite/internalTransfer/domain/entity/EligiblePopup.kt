package com.cytario.services.lite.internalTransfer.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** Why the user may not transfer: the dialog's title and its text (the JSON's "message"). */
@Serializable
data class EligiblePopup(
    val title: String?,
    val description: String?,
) : BaseDomainModel
