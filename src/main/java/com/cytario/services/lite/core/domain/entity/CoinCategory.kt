/*
 * Models a coin category with an id, title and slug, serializable and typed as a BaseDomainModel.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class CoinCategory(
    val id: String?,
    val title: String?,
    val slug: String?
) : BaseDomainModel
