/*
 * Wraps a decoded response holding an optional message and user, and builds a ProUserInfoResponse
 * from it by handing the nested user to its own conversion.
 */
package com.cytario.services.pro.user.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.util.common.ext.orPlaceholder

import kotlinx.serialization.Serializable

@Serializable
data class ProUserInfoResponseJson(
    val message: String?,
    val user: ProUserInfoJson?
) :
    BaseJson<ProUserInfoResponse> {
    override fun toDomainModel(): BaseDomainModel {
        // When user is null, the safe call skips conversion and the domain object gets null for
        // the user.
        return ProUserInfoResponse(message.orPlaceholder("-"), user?.toDomainModel())
    }
}
