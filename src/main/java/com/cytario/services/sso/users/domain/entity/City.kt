/*
 * Models one city, the element type of CityResult.cities, by id and name.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class City(
    val id: Int?,
    val name: String?
):BaseDomainModel
