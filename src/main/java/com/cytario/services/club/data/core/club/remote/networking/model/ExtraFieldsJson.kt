/*
 * Wraps an optional FieldsJson and converts it into the domain ExtraFields.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ExtraFields
import kotlinx.serialization.Serializable

@Serializable
data class ExtraFieldsJson(
  val fields: FieldsJson?,
) : BaseJson<ExtraFields> {
    /**
     * Null fields yields an ExtraFields holding null.
     */
    override fun toDomainModel(): ExtraFields = ExtraFields(
        fields?.toDomainModel(),
    )
}
