/*
 * Exposes the club games request on the data source's clubApiService as an argument-free suspend
 * call. Its return type matches getClubGamesDataResult's api lambda.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.ClubGamesJson
import com.cytario.services.club.domain.club.entities.ClubGames

class GetClubGamesCall(private val source: ClubRemoteDataSourceImpl) {
    suspend fun invoke(): ApiServiceJson<ClubGames, ClubGamesJson> =
        source.clubApiService.getClubGames()
}
