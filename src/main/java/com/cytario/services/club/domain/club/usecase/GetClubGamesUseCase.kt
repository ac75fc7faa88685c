/*
 * Fetches the club games from the remote data source and hands them back through
 * getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetClubGamesUseCase @Inject constructor(private val clubRepository: ClubRepositoryImpl ) {

    /**
     * Takes no arguments, so each call builds a flow for the same request.
     */
    fun getClubGames() = getDataResultFlow { clubRepository.remoteDataSource.getClubGames()
    }

}
