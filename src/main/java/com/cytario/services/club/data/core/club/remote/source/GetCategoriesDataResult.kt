/*
 * Turns one categories request into a DataResult. It checks connectivity, runs the injected api
 * call and wraps the returned data in ApiSuccess. Any throwable goes through handleApiException,
 * with GetCategoriesErrorHandler as the API-error callback. Whichever branch produced the result,
 * it is converted by toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.CategoriesResponseJson
import com.cytario.services.club.domain.club.entities.CategoriesResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

internal class GetCategoriesDataResult(
    private val api: suspend () -> ApiServiceJson<CategoriesResponse, CategoriesResponseJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): DataResult<CategoriesResponse> {
        return try {
            // When offline, no request is made, and the thrown NetworkConnectionException takes
            // the same catch path as a failed call.
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()

            val response = api()
            // Only response.data is kept from the wrapper.
            ApiResult.ApiSuccess(
                data = response.data,
                null
            )
        } catch (t: Throwable) {
            t.handleApiException(
                networkConnectionUtil = networkConnectionUtil,
                onApiError = {
                    GetCategoriesErrorHandler(t)()
                }
            )
        }.toDataResult()
    }
}
