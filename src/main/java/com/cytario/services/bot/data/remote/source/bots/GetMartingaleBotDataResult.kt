/*
 * Fetches a Martingale bot through the supplied suspend call and returns it as a DataResult. Both
 * the success and the failure are first built as an ApiResult and then converted by toDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.martingale.MartingaleDetailJson
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

@Suppress("CCN_COMPARISON_CONDITION_TOO_COMPLEX")
internal suspend fun getMartingaleBotDataResult(
    api: suspend () -> ApiServiceJson<MartingaleBot, MartingaleDetailJson>,
    util: NetworkConnectionUtil
): DataResult<MartingaleBot> {
    return try {
        // The offline exception is thrown inside the try, so it takes the same handleApiException
        // path as a failed request.
        if (util.isConnected()) {
            val bot = api().data
            ApiResult.ApiSuccess(bot, null)
        } else throw NetworkConnectionException()
    } catch (e: Throwable) {
        // The lambda passes the original throwable to martingaleBotErrorResult.
        handleApiException(e, util) { martingaleBotErrorResult(e) }
    }.toDataResult()
}
