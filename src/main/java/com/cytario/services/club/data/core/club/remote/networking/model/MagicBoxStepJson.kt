/*
 * Decodes one step's score and value from JSON and maps them to a MagicBoxStep domain model.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MagicBoxStep
import kotlinx.serialization.Serializable

@Serializable
data class MagicBoxStepJson(
    val score: String?,
    val value: String?,
) : BaseJson<MagicBoxStep> {
    override fun toDomainModel(): BaseDomainModel {
        // A null score becomes the string "0", so the domain step never gets a null score, while
        // value may still be null.
        return MagicBoxStep(
            score = score ?: "0",
            value = value,
        )
    }
}
