/*
 * Serializable error detail whose nullable message and reason map to an ErrorDetail, with each
 * null replaced by an empty string.
 */
package com.cytario.data.remote.service

import com.cytario.core.domain.new_base.entity.ErrorDetail
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorDetailServiceJson(
    val message: String?,
    val reason: String?,
) : BaseJson<ErrorDetail> {

    override fun toDomainModel(): ErrorDetail = ErrorDetail(message ?: "", reason ?: "")
}
