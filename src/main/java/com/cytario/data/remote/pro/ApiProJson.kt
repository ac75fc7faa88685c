/*
 * Deserializable envelope of a pro API response that carries status, a modal flag, message entries
 * and a payload typed by domain model D.
 */
package com.cytario.data.remote.pro

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseApiJson
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiProJson<D : BaseDomainModel, T : BaseJson<D>>(
    val code: Int?,
    @Contextual val data: ApiProDataJson<D, T>?,
    @SerialName("in_modal") val inModal: Boolean?,
    val message: List<ProApiErrorJson>?,
    val success: Boolean?
) : BaseApiJson
