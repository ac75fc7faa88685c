/*
 * Exposes the magic box score request on ClubRemoteDataSourceImpl. It passes requestKey unchanged
 * to clubApiService.obtainMagicBoxScore and returns its ApiServiceJson envelope without catching
 * errors.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.MagicBoxScoreResponseJson
import com.cytario.services.club.domain.club.entities.MagicBoxScoreResponse

internal suspend fun ClubRemoteDataSourceImpl.fetchMagicBoxScore(
    requestKey: String,
): ApiServiceJson<
    MagicBoxScoreResponse,
    MagicBoxScoreResponseJson,
    > = this.clubApiService.obtainMagicBoxScore(requestKey)
