/*
 * Models a club games response that kotlinx.serialization decodes from JSON into nullable fields.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key games maps to the categories property.
 */
@Serializable
data class ClubGames(
    @SerialName("message") val message: String?,
    @SerialName("games") val categories: List<CustomerClubGameCategory>?,

    @SerialName("page_content") val pageContent: String?,
) : BaseDomainModel
