/*
 * Decodes the mission-categories response, an optional message plus an optional category list, and
 * converts it into a MissionCategories domain object.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MissionCategories
import com.cytario.services.club.domain.club.entities.MissionCategory
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MissionCategoriesJson(
    @SerialName("message")val message: String?,
    @SerialName("categories") val categories: List<MissionCategoryJson>?,
) : BaseJson<MissionCategories> {

    override fun toDomainModel(): MissionCategories {
        return MissionCategories(
            message,
            categories?.map {
                MissionCategory(
                    it.id.orPlaceholder("-"),
                    it.title,
                )
            }
        )
    }
}
