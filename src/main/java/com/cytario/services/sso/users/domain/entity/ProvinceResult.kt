/*
 * Provinces with the reply message, as a serializable domain model; the list may be null.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ProvinceResult(
    val message: String?,
    val provinces: List<Province>?,
) : BaseDomainModel
