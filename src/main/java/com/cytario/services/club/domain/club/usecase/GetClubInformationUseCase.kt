/*
 * Supplies the club information as a result flow built around one remote data source call.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetClubInformationUseCase @Inject constructor(private val clubRepository: ClubRepositoryImpl ) {

    /**
     * Reaches past the repository straight to its remoteDataSource.
     */
    fun getClubInformation() = getDataResultFlow { clubRepository.remoteDataSource.getClubInformation()
    }

}
