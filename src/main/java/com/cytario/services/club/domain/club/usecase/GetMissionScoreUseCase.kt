/*
 * Fetches the score of one mission from the remote data source of the club repository, wrapped by
 * getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetMissionScoreUseCase @Inject constructor (val clubRepository: ClubRepositoryImpl) {
    /**
     * The id goes through unchanged to getMissionScore.
     */
    operator fun invoke(id: String) = getDataResultFlow { clubRepository.remoteDataSource.getMissionScore(id) }
}
