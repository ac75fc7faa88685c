/*
 * Exposes the club remote data source's timed-missions request as a getDataResultFlow result, and
 * callers invoke the use case like a function with no arguments.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetTimedMissionsUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {
    operator fun invoke() = getDataResultFlow {
        clubRepository.remoteDataSource.getTimedMissions()
    }
}
