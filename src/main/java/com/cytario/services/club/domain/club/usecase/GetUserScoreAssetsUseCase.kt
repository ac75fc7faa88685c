/*
 * Exposes the club remote data source's user score assets request through getDataResultFlow; the
 * injected repository serves only to reach its remoteDataSource.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetUserScoreAssetsUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {
    operator fun invoke() = getDataResultFlow {
        clubRepository.remoteDataSource.getUserScoreAssets()
    }
}
