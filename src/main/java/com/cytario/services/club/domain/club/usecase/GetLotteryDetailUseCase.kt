/*
 * Supplies the lottery detail as a result flow built around one remote data source call.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetLotteryDetailUseCase @Inject constructor(private val clubRepository: ClubRepositoryImpl ) {

    /**
     * Like the other club use cases, this goes only to remoteDataSource.
     */
    fun getLotteryDetail() = getDataResultFlow { clubRepository.remoteDataSource.getLotteryDetail()
    }

}
