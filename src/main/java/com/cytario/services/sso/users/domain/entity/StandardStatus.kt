/*
 * Serializable domain model holding a status code and status text, both nullable strings.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class StandardStatus(
    val statusCode: String?,
    val statusText: String?
) : BaseDomainModel
