/*
 * Maps an API error body into the domain Error, replacing null codes, messages, reasons and detail
 * lists with empty values.
 */
package com.cytario.data.remote.service

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Error
import com.cytario.core.domain.new_base.entity.ErrorDetail
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

/**
 * Every field is nullable so explicit nulls in the body still deserialize.
 */
@Serializable
data class ApiErrorServiceJson(
    val code: String?,
    val errors: List<ApiErrorDetailServiceJson>?,
    val message: String?,
) : BaseJson<Error> {
    override fun toDomainModel(): BaseDomainModel {
        return Error(
            errors = errors?.map {
                ErrorDetail(
                    message = it.message.orEmpty(),
                    reason = it.reason.orEmpty(),
                )
            }.orEmpty(),
            message = message.orEmpty()
        )
    }
}
