/*
 * One entry in MagicBox.steps: score is a non-null string, while value may be null.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MagicBoxStep(
    @SerialName("score")
    val score: String,
    @SerialName("value")
    val value: String?
) : BaseDomainModel
