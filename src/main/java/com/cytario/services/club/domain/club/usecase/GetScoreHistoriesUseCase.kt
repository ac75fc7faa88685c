/*
 * Wraps the club remote data source's score-history request for one page in getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetScoreHistoriesUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {
    /**
     * Type and status may be null and go to the data source unchanged, as does page, which is not
     * checked here.
     */
    operator fun invoke(type: String?, status: String?, page: String) = getDataResultFlow {
        clubRepository.remoteDataSource.getScoreHistories(type, status, page)
    }
}
