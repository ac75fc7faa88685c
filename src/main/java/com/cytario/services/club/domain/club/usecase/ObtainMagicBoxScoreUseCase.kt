/*
 * Asks the club remote data source for the score of one magic box and wraps that call in
 * getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class ObtainMagicBoxScoreUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {
    /**
     * The id goes to the data source as given, with no check here.
     */
    operator fun invoke(magicBoxId: String) = getDataResultFlow {
        clubRepository.remoteDataSource.obtainMagicBoxScore(magicBoxId)
    }
}
