/*
 * Passes a mission-score request for one mission id straight to the given club API service and
 * returns its result unchanged.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.services.club.data.core.club.remote.networking.api.ClubApiServiceImpl

internal suspend fun ClubRemoteDataSourceImpl.getMissionScoreApiCall(
    clubApiService: ClubApiServiceImpl,
    missionId: String
) =
    clubApiService.getMissionScore(missionId)
