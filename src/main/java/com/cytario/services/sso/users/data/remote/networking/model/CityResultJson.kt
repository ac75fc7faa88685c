/*
 * Deserializes a response with an optional message and city list, then converts it into a
 * CityResult whose cities are built from each entry's id and name.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.City
import com.cytario.services.sso.users.domain.entity.CityResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityResultJson(
    @SerialName("message")
    val message: String?,
    @SerialName("cities")
    val cities: List<CityJson>?
) : BaseJson<CityResult>{
    override fun toDomainModel(): BaseDomainModel {
        // A null cities list stays null instead of becoming an empty list.
        return CityResult(
            message,
            cities?.map { City(it.id, it.name) }
        )
    }
}
