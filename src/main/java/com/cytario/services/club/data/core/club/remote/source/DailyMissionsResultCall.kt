/*
 * Runs the daily-missions request behind a connectivity check and converts its outcome to a
 * DataResult. Success wraps the response data in ApiSuccess; any throwable, including the offline
 * case, goes to handleApiException together with a DailyMissionsErrorCall built from the same
 * throwable.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.DailyMissionsJson
import com.cytario.services.club.domain.club.entities.DailyMissions
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import kotlinx.coroutines.CoroutineScope

internal class DailyMissionsResultCall(
    private val api: suspend () -> ApiServiceJson<DailyMissions, DailyMissionsJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) : suspend CoroutineScope.() -> DataResult<DailyMissions> {

    override suspend fun invoke(coroutineScope: CoroutineScope): DataResult<DailyMissions> {
        return try {
            // Throwing here sends the offline case through the same catch path as request
            // failures.
            if (networkConnectionUtil.isConnected().not()) {
                throw NetworkConnectionException()
            }

            val data: ApiServiceJson<DailyMissions, DailyMissionsJson> = api()
            // Only the data payload of the response is kept.
            ApiResult.ApiSuccess(data.data, null)

        } catch (e: Throwable) {
            handleApiException(e, networkConnectionUtil, DailyMissionsErrorCall(e))
        }.toDataResult()
    }
}
