/*
 * Holds a city's id and name from JSON and maps them one to one into a City domain model.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.City
import kotlinx.serialization.Serializable

@Serializable
data class CityJson(
    val id: Int,
    val name: String
) : BaseJson<City> {
    override fun toDomainModel(): BaseDomainModel = City(
        id = id,
        name = name
    )
}
