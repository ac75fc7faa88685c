/*
 * Fetches prize history types straight from the club repository's remote data source, with the
 * call wrapped by getDataResultFlow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetPrizeHistoryTypesUseCase @Inject constructor (val clubRepository: ClubRepositoryImpl) {
    operator fun invoke() = getDataResultFlow { clubRepository.remoteDataSource.getPrizeHistoryTypes() }
}
