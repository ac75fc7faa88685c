/*
 * Holds a magic box's serialized state: its steps, the current step's index, the time left and a
 * completion flag.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing current_step_index decodes as "0" and missing steps_finished as false.
 */
@Serializable
data class MagicBox(
    @SerialName("current_step_index")
    val currentStepIndex: String = "0",
    @SerialName("left_time")
    val leftTime: String?,
    @SerialName("magic_box_id")
    val magicBoxId: String?,
    @SerialName("steps")
    val steps: List<MagicBoxStep>,
    @SerialName("steps_finished")
    val stepsFinished: Boolean = false
): BaseDomainModel
