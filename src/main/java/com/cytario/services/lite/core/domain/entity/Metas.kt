/*
 * A serializable domain model holding nullable title, description and keywords strings.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Metas(
    val title: String?,
    val description: String?,
    val keywords: String?
) : BaseDomainModel
