/*
 * Supplies the daily missions as a result flow built around one remote data source call.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetDailyMissionsUseCase @Inject constructor(private val clubRepository: ClubRepositoryImpl ) {

    /**
     * No parameters, so the request never varies between calls.
     */
    fun getDailyMissions() = getDataResultFlow { clubRepository.remoteDataSource.getDailyMissions()
    }

}
