/*
 * Passes a FollowSocialMediaRequest unchanged to the remote followSocialMedia call, reached
 * through the injected repository implementation, and returns the outcome as the flow built by
 * getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import com.cytario.services.club.domain.club.entities.FollowSocialMediaRequest
import javax.inject.Inject

class FollowSocialMediaUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {

    operator fun invoke(request: FollowSocialMediaRequest) = getDataResultFlow {
        clubRepository.remoteDataSource.followSocialMedia(request)
    }
}
