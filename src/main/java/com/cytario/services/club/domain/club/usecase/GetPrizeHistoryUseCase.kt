package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

/**
 * The page is a String and goes to the remote source unparsed, so a non-numeric value is not
 * caught here.
 */
class GetPrizeHistoryUseCase @Inject constructor (val clubRepository: ClubRepositoryImpl) {
    // Sort parameters are accepted but not passed on; only the page is requested
    operator fun invoke(page: String, sortField: String = "date", sortType: String = "desc") =
        getDataResultFlow { clubRepository.remoteDataSource.getPrizeHistory(page, sortField, sortType) }
}
