/*
 * Serializable pair of a nullable numeric id and a nullable name.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Province(
    val id: Int?,
    val name: String?
) : BaseDomainModel
