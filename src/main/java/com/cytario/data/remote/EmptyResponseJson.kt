/*
 * JSON body holding only an optional message, for responses without other data.
 */
package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class EmptyResponseJson(
    val message: String?
) : BaseJson<EmptyResponseDomainModel> {
    /**
     * The message, null included, is carried over unchanged.
     */
    override fun toDomainModel(): BaseDomainModel {
        return EmptyResponseDomainModel(message = message)
    }
}
