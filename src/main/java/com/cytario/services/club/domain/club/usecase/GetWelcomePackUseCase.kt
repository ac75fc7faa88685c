/*
 * Wraps the welcome pack request on the club remote data source in getDataResultFlow, so callers
 * invoke the use case like a function.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetWelcomePackUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {
    operator fun invoke() = getDataResultFlow {
        clubRepository.remoteDataSource.getWelcomePack()
    }
}
