/*
 * Decodes a category service entry with kotlinx.serialization and converts it into a
 * CategoryService domain object.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.CategoryService
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryServiceJson(
    @SerialName("id") val id: String?,
    @SerialName("title") val title: String?,
) : BaseJson<CategoryService> {
    override fun toDomainModel(): BaseDomainModel {
        // The id goes through orPlaceholder with "-", while title is copied as is, so a null title
        // reaches CategoryService unchanged.
        return CategoryService(
            id = id.orPlaceholder("-"),
            title = title
        )
    }
}
