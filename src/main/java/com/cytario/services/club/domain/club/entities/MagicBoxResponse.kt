/*
 * Wraps a nullable MagicBox and a nullable message, so a decoded response may carry either one,
 * both or neither.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MagicBoxResponse(
    @SerialName("magic_box")
    val magicBox: MagicBox?,
    @SerialName("message")
    val message: String?
): BaseDomainModel
