/*
 * Runs the Welcome Pack call behind a connectivity check and turns the outcome into a DataResult.
 * On success, json.data is wrapped in ApiSuccess. Any throwable, including the
 * NetworkConnectionException raised when offline, is passed to handleApiException together with a
 * lambda that runs WelcomePackErrorHandler on it. The resulting ApiResult is then converted by
 * toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.WelcomePackJson
import com.cytario.services.club.domain.club.entities.WelcomePack
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Calls the Welcome Pack API and maps the outcome to a [DataResult].
 */
class WelcomePackResultCall(
    private val api: suspend () -> ApiServiceJson<WelcomePack, WelcomePackJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(): DataResult<WelcomePack> {
        val result = try {
            // Checking first skips the request when offline, and the thrown exception reaches the
            // catch like any other failure.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }

            val json = api.invoke()

            // Only the payload is kept; rawData stays null.
            ApiResult.ApiSuccess(
                data = json.data,
                rawData = null,
            )
        } catch (throwable: Throwable) {
            handleApiException(throwable, networkConnectionUtil) {
                WelcomePackErrorHandler(throwable).invoke()
            }
        }
        return result.toDataResult()
    }
}
