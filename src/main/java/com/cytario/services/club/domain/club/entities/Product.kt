/*
 * Holds one product decoded from JSON as a serializable domain model; every field is nullable, and
 * count is read as text, not a number.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Product(
    @SerialName("count")
    val count: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("image")
    val image: String?,
    @SerialName("title")
    val title: String?
) : BaseDomainModel
