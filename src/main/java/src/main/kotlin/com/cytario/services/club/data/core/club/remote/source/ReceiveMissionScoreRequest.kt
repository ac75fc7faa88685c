/*
 * Exposes the receive mission score request on ClubRemoteDataSourceImpl. It forwards requestKey as
 * is to clubApiService.receiveMissionScore and hands back the raw ApiServiceJson envelope, leaving
 * errors to the caller.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.ReceiveMissionScoreResponseJson
import com.cytario.services.club.domain.club.entities.ReceiveMissionScoreResponse

internal suspend fun ClubRemoteDataSourceImpl.fetchReceiveMissionScore(
    requestKey: String,
): ApiServiceJson<
    ReceiveMissionScoreResponse,
    ReceiveMissionScoreResponseJson,
    > = this.clubApiService.receiveMissionScore(requestKey)
