/*
 * Holds a magic box decoded from JSON, with snake_case keys mapped through SerialName, and maps it
 * to the domain MagicBox, filling null values with defaults.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MagicBox
import com.cytario.services.club.domain.club.entities.MagicBoxStep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MagicBoxJson(
    @SerialName("current_step_index")
    val currentStepIndex: String? = "0",
    @SerialName("left_time")
    val leftTime: String?,
    @SerialName("magic_box_id")
    val magicBoxId: String?,
    val steps: List<MagicBoxStepJson>?,
    @SerialName("steps_finished")
    val stepsFinished: Boolean? = false,
) : BaseJson<MagicBox> {
    override fun toDomainModel(): MagicBox {
        return MagicBox(
            currentStepIndex = currentStepIndex ?: "0",
            leftTime = leftTime,
            magicBoxId = magicBoxId,
            steps = steps?.map {
                // A step with a null score gets "0", while value passes through as it is.
                MagicBoxStep(
                    score = it.score ?: "0",
                    value = it.value
                )
            } ?: emptyList(),
            stepsFinished = stepsFinished ?: false
        )
    }

}
