/*
 * Holds a nullable message and commitment letter text, serialized by kotlinx.serialization under
 * the keys "message" and "commitment_letter", and marked as a BaseDomainModel.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommitmentLetter(
    @SerialName("message")
    val message: String?,
    @SerialName("commitment_letter")
    val commitmentLetter: String?
) : BaseDomainModel
