/*
 * Sends a ClaimSocialMediaScoreRequest to the remote data source through the injected repository
 * implementation, and wraps the call in getDataResultFlow so that invoke returns a flow instead of
 * suspending.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import com.cytario.services.club.domain.club.entities.ClaimSocialMediaScoreRequest
import javax.inject.Inject

class ClaimSocialMediaScoreUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {

    operator fun invoke(request: ClaimSocialMediaScoreRequest) = getDataResultFlow {
        clubRepository.remoteDataSource.claimSocialMediaScore(request)
    }
}
