/*
 * Wraps a message with a list of City entries; either may be null.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class CityResult(
    val message: String?,
    val cities: List<City>?
):BaseDomainModel
