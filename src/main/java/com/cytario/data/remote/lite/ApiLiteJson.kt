/*
 * Generic serializable response envelope with a nullable success flag, message, string-keyed error
 * lists and a payload of type T.
 */
package com.cytario.data.remote.lite

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseApiJson
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

@Serializable
data class ApiLiteJson<D : BaseDomainModel, T : BaseJson<D>>(
    val success: Boolean?,
    val message: String?,
    val errors: Map<String, List<String>>?,
    val data: T?,
) : BaseApiJson
