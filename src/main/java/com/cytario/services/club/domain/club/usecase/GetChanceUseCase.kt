/*
 * Exposes the club remote data source's chance lookup as a result flow for callers that hold a
 * GetChanceRequest.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import com.cytario.services.club.domain.club.entities.GetChanceRequest
import javax.inject.Inject

class GetChanceUseCase @Inject constructor(private val clubRepository: ClubRepositoryImpl ) {

    /**
     * The request object goes through unchanged.
     */
    fun getChance(request: GetChanceRequest) = getDataResultFlow { clubRepository.remoteDataSource.getChance(request)
    }

}
