/*
 * Sends a mission score id to the club remote data source's receiveMissionScore call and wraps it
 * in getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class ReceiveMissionScoreUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {
    /**
     * scoreId goes to the data source unchanged, with no validation here.
     */
    operator fun invoke(scoreId: String) = getDataResultFlow {
        clubRepository.remoteDataSource.receiveMissionScore(scoreId)
    }
}
