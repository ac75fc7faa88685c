/*
 * Models a service category decoded from JSON: the id must be present, while the title may be
 * null.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryService(
    @SerialName("id") val id: String,
    @SerialName("title") val title: String?
): BaseDomainModel
