/*
 * Maps the province list reply to the domain ProvinceResult.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.Province
import com.cytario.services.sso.users.domain.entity.ProvinceResult
import kotlinx.serialization.Serializable

@Serializable
data class ProvinceResultJson(
    val message: String?,
    val provinces: List<ProvinceJson>?,
) : BaseJson<ProvinceResult> {
    /**
     * Builds each Province straight from id and name, so ProvinceJson needs no mapper; a missing
     * list stays null rather than empty.
     */
    override fun toDomainModel(): ProvinceResult =
        ProvinceResult(message, provinces?.map { Province(it.id, it.name) })
}

@Serializable
data class ProvinceJson(val id: Int?, val name: String?)
