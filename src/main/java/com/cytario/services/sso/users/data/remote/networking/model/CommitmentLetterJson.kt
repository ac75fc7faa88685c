/*
 * Deserializes a response with an optional message and commitment letter text, and passes both
 * into a CommitmentLetter domain object.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.CommitmentLetter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommitmentLetterJson(
    @SerialName("message")
    val message: String?,
    @SerialName("commitment_letter")
    val commitmentLetter: String?
) : BaseJson<CommitmentLetter>{
    override fun toDomainModel(): BaseDomainModel {
        // Either field may be null and is forwarded as is, with no default.
        return CommitmentLetter(message, commitmentLetter)
    }
}
