/*
 * Holds a JSON reply whose is_valid key fills isValid, and maps it to a CheckPassword domain
 * model.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.CheckPassword
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckPasswordJson(
    @SerialName("is_valid") val isValid: Boolean?
) : BaseJson<CheckPassword> {
    /**
     * The flag is copied unchanged, so a null isValid stays null in the domain model.
     */
    override fun toDomainModel(): BaseDomainModel = CheckPassword(
        isValid = isValid
    )
}
