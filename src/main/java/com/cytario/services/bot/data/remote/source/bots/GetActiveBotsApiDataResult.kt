/*
 * Fetches the active bots and returns them as a DataResult. It checks connectivity, calls the
 * injected api lambda and wraps the response data in an ApiSuccess. Any throwable, including the
 * one raised when offline, goes to handleApiException along with a GetActiveBotsApiErrorHandler
 * built from it. The resulting ApiResult is then converted by toDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.bots_state.ActiveBotsJson
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type on CoroutineScope, so callers invoke it like a lambda. The
 * scope argument is not used here.
 */
class GetActiveBotsApiDataResult(
    private val api: suspend () -> ApiServiceJson<ActiveBots, ActiveBotsJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) : suspend CoroutineScope.() -> DataResult<ActiveBots> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): DataResult<ActiveBots> {
        return try {
            // The check runs before every call, so no request is made while offline.
            when (networkConnectionUtil.isConnected()) {
                true -> {
                    // Exceptions thrown by the api lambda are not caught here but fall through to
                    // the catch block below.
                    val response = api()
                    ApiResult.ApiSuccess(response.data, null)
                }

                // Being offline is signalled by throwing, so the same catch path handles both
                // connection and HTTP failures.
                false -> throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            // A new error handler is built per failure because it captures the specific throwable
            // it must decode.
            throwable.handleApiException(
                networkConnectionUtil = networkConnectionUtil,
                apiErrorHandler = GetActiveBotsApiErrorHandler(throwable)
            )
        }.toDataResult()
    }
}
