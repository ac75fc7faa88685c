/*
 * Adapts the club API service's daily-missions request into a suspending no-argument function, so
 * a result wrapper can fetch the typed JSON response without knowing the data source.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.DailyMissionsJson
import com.cytario.services.club.domain.club.entities.DailyMissions

internal class DailyMissionsCall(private val dataSource: ClubRemoteDataSourceImpl) :
    suspend () -> ApiServiceJson<DailyMissions, DailyMissionsJson> {

    override suspend fun invoke(): ApiServiceJson<DailyMissions, DailyMissionsJson> {
        return dataSource.clubApiService.getDailyMissions()
    }
}
