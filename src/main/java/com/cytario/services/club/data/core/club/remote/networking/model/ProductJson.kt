/*
 * Decodes one club product and maps it to Product.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductJson(
    val count: String?,
    val id: String?,
    val image: String?,
    val title: String?,
) : BaseJson<Product> {
    /**
     * All four fields pass by name unchanged, nulls included.
     */
    override fun toDomainModel() = Product(count = count, id = id, image = image, title = title)
}
