/*
 * Fetches a prize for a GetPrizeRequest from the club repository's remote data source, wrapped in
 * getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import com.cytario.services.club.domain.club.entities.GetPrizeRequest
import javax.inject.Inject

class GetPrizeUseCase @Inject constructor (val clubRepository: ClubRepositoryImpl) {
    /**
     * The request object is passed as is to getPrize.
     */
    operator fun invoke(request: GetPrizeRequest) = getDataResultFlow { clubRepository.remoteDataSource.getPrize(request) }
}
