/*
 * Decodes a named group of club games.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * games defaults to an empty list, so an absent key yields no games rather than null.
 */
@Serializable
data class CustomerClubGameCategoryJson(
    val name: String?,
    val games: List<CategoryGameJson> = emptyList(),
)
