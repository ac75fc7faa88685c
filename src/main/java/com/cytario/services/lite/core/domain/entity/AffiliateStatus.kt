/*
 * Serializable domain model pairing an optional numeric status code with its text.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class AffiliateStatus(
    val statusCode: Int? = null,
    val statusText: String? = null
) : BaseDomainModel
