/*
 * Runs a suspend call that returns the tutorials JSON envelope and turns its outcome into a
 * DataResult. Success keeps only the envelope's data. Every failure, including being offline, goes
 * to handleApiException, with TutorialsErrorMapper supplied as the mapper.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.landing.BotsLandingResultJson
import com.cytario.services.bot.domain.entity.bots.BotsTutorials
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

internal class TutorialsApiDataResult(
    private val api: suspend () -> ApiServiceJson<BotsTutorials, BotsLandingResultJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
    ): DataResult<BotsTutorials> {
        val result: ApiResult = try {
            if (!networkConnectionUtil.isConnected()) {
                // Throwing here instead of returning sends the offline case through the same catch
                // and handleApiException path as failed requests.
                throw NetworkConnectionException()
            }
            val json = api()
            ApiResult.ApiSuccess(json.data, null)
        } catch (e: Throwable) {
            // The caught throwable goes both to handleApiException and, through the lambda, to a
            // new TutorialsErrorMapper.
            handleApiException(e, networkConnectionUtil) { TutorialsErrorMapper(e)() }
        }
        return result.toDataResult()
    }
}
