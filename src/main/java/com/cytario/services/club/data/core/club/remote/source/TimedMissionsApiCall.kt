/*
 * Wraps the club API service's timed-missions request in a callable object; invoking it suspends
 * and returns the raw JSON envelope from impl.clubApiService unchanged.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.TimedMissionsResponseJson
import com.cytario.services.club.domain.club.entities.TimedMissionsResponse

internal class TimedMissionsApiCall(
    private val impl: ClubRemoteDataSourceImpl,
) {
    suspend operator fun invoke(): ApiServiceJson<TimedMissionsResponse, TimedMissionsResponseJson> {
        return impl.clubApiService.getTimedMissions()
    }
}
