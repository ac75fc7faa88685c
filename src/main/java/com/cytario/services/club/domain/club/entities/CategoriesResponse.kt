package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The award categories of the club's prize filter. */
@Serializable
data class CategoriesResponse(
    val message: String?,
    val categories: List<CategoryService>?,
) : BaseDomainModel
