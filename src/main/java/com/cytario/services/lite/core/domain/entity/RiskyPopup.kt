/*
 * Serializable domain model wrapping a single nullable description, bound explicitly to the
 * serialized key "description".
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RiskyPopup(
    @SerialName("description") val description: String?
) : BaseDomainModel
