package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.CustomerClubGameCategory
import com.cytario.services.club.domain.club.entities.CategoryGame
import com.cytario.services.club.domain.club.entities.ClubGames
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClubGamesJson(
    val message: String?,
    val games: List<CustomerClubGameCategoryJson>?,
    @SerialName("page_content")
    val pageContent: String?
) : BaseJson<ClubGames> {
    override fun toDomainModel(): ClubGames {
        return ClubGames(
            message = message,
            pageContent = pageContent,
            categories = games?.map {
                // A null games field gives null categories, not an empty list. Identifiers are
                // random when absent, so two calls on the same object can give such games
                // different identifiers.
                CustomerClubGameCategory(
                    categoryName = it.name,
                    gameItems = it.games.map { gameItem ->
                        CategoryGame(
                            // A game without an identifier gets a random one
                            identifier = gameItem.identifier ?: UUID.randomUUID().toString(),
                            imageUrl = gameItem.imageUrl ?: "",
                            fixNumber = gameItem.fixNumber,
                            popType = gameItem.popType,
                            popTypeText = gameItem.popTypeText ?: "",
                            title = gameItem.title,
                            url = gameItem.url
                        )
                    }
                )
            }
        )
    }
}
