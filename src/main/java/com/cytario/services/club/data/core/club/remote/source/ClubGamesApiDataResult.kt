/*
 * Loads club games by the same path as the done-missions loader. When the network is available,
 * the api lambda's data becomes ApiSuccess. Otherwise, or on any throwable, handleApiException
 * decides the result, falling back to toApiErrorResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.ClubGamesJson
import com.cytario.services.club.domain.club.entities.ClubGames
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getClubGamesDataResult(
    api: suspend () -> ApiServiceJson<ClubGames, ClubGamesJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ClubGames> {
    val result: ApiResult = try {
        if (networkConnectionUtil.isNetworkAvailable()) {
            ApiResult.ApiSuccess(api().data, null)
        } else {
            // Offline is signalled by throwing, so it reaches the catch below.
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) { throwable.toApiErrorResult() }
    }
    return result.toDataResult()
}
