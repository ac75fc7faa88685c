/*
 * Wraps a club home page request in a DataResult: it checks connectivity, runs the supplied api
 * lambda, and turns either the success or any thrown error into an ApiResult before converting it.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.ClubHomePageJson
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getClubHomePageDataResult(
    api: suspend () -> ApiServiceJson<ClubHomePage, ClubHomePageJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ClubHomePage> {
    val result: ApiResult<ClubHomePage> = try {
        // Checking first sends offline cases through the catch path as a
        // NetworkConnectionException, without ever calling api.
        if (!networkConnectionUtil.isConnected) {
            throw NetworkConnectionException()
        }

        val response = api()
        ApiResult.ApiSuccess(
            data = response.data,
            total = null,
        )
    } catch (e: Throwable) {
        // mapClubHomePageError is handed to handleApiException as the club-specific mapping for
        // this error.
        e.handleApiException(networkConnectionUtil) {
            e.mapClubHomePageError()
        }
    }

    return result.toDataResult()
}
