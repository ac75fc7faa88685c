/*
 * Carries a rating average kept as text and a count, either of which may be null.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Comment(
    val rateAvg: String?,
    val count: Int?,
) : BaseDomainModel
