/*
 * Supplies the club home page data as a result flow built around one remote data source call.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

/**
 * Injected with the concrete ClubRepositoryImpl rather than an interface.
 */
class GetClubHomePageUseCase @Inject constructor(private val clubRepository: ClubRepositoryImpl ) {

    fun getClubHomePage() = getDataResultFlow { clubRepository.remoteDataSource.getClubHomePage()
    }

}
