/*
 * Adds a missions fetch to ClubRemoteDataSourceImpl that forwards straight to
 * clubApiService.getMissions, with no connectivity check or error mapping here.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.MissionsResponseJson
import com.cytario.services.club.domain.club.entities.MissionsResponse

internal suspend fun ClubRemoteDataSourceImpl.fetchMissions(): ApiServiceJson<MissionsResponse, MissionsResponseJson> =
    clubApiService.getMissions()
