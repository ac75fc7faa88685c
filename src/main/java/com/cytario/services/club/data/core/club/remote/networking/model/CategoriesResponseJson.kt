/*
 * Decodes the club's categories response, a message plus a list of category services, and maps it
 * to CategoriesResponse.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoriesResponseJson(
    val message: String?,
    val categories: List<CategoryServiceJson>?,
) : BaseJson<CategoriesResponse> {
    /**
     * Each mapped item is cast to CategoryService, and a result of any other type throws
     * ClassCastException. A null list stays null.
     */
    override fun toDomainModel() = CategoriesResponse(message, categories?.map { it.toDomainModel() as CategoryService })
}
