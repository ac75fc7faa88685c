/*
 * Fetches club information through the supplied suspend call and turns the outcome into a
 * DataResult. A connection check runs first. The response's data becomes an ApiResult success. Any
 * throwable goes to handleApiException. Whichever ApiResult results is mapped once through
 * toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.ClubInformationJson
import com.cytario.services.club.domain.club.entities.ClubInformation
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getClubInformationApiDataResult(
    api: suspend () -> ApiServiceJson<ClubInformation, ClubInformationJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ClubInformation> {
    val apiResult = try {
        // Checked before api(), so no request is made when offline; the thrown exception reaches
        // the catch below like any call failure.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val data = api().data
        ApiResult.ApiSuccess(data, null)
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) {
            throwable.apiErrorResult()
        }
    }
    return apiResult.toDataResult()
}
