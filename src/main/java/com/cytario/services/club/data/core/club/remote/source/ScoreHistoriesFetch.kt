/*
 * Requests score histories for one club and user from clubApiService with the given filter, always
 * passing the fixed string "10" as the third argument.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.ScoreHistoryResponseJson
import com.cytario.services.club.domain.club.entities.ScoreHistoryResponse

private suspend fun ClubRemoteDataSourceImpl.scoreHistoriesFetch(
    clubId: String,
    userId: String,
    filter: String,
): ApiServiceJson<ScoreHistoryResponse, ScoreHistoryResponseJson> {
    return clubApiService.getScoreHistories(clubId, userId, "10", filter)
}
