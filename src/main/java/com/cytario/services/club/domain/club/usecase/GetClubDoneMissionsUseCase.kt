/*
 * Turns one page of done club missions from the remote data source into a result flow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetClubDoneMissionsUseCase @Inject constructor(private val clubRepository: ClubRepositoryImpl ) {

    /**
     * The page string is passed through as is, with no parsing or checks.
     */
    fun getClubDoneMissions(page:String) = getDataResultFlow { clubRepository.remoteDataSource.getClubDoneMissions(page)
    }

}
