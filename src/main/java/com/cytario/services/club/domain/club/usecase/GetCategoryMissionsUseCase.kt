/*
 * Loads the missions for one category by passing a non-null id to the remote getCategoryMissions
 * call, and returns the result as a flow from getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetCategoryMissionsUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {

    operator fun invoke(id: String) = getDataResultFlow {
        clubRepository.remoteDataSource.getCategoryMissions(id)
    }
}
