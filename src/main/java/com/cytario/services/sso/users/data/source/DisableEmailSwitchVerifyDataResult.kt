/*
 * Runs a no-argument API call and turns its outcome into a DataResult. It checks connectivity
 * first and calls the API only when connected. Any thrown error, including the no-connection case,
 * goes to handleApiException along with a DisableEmailSwitchVerifyErrorResult built from that
 * error. The resulting ApiResult is then passed to toDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.NothingJson
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

class DisableEmailSwitchVerifyDataResult(
    private val api: suspend () -> ApiServiceJson<Nothing?, NothingJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : suspend (CoroutineScope) -> DataResult<out Nothing?> {
    override suspend fun invoke(scope: CoroutineScope): DataResult<out Nothing?> {
        val apiResult = try {
            when (networkConnectionUtil.isConnected()) {
                true -> ApiResult.ApiSuccess(api().data, null)
                // Throwing here instead of returning lets the offline case take the same catch
                // path as API failures.
                false -> throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            handleApiException(
                throwable = throwable,
                networkConnectionUtil = networkConnectionUtil,
                onApiFailed = DisableEmailSwitchVerifyErrorResult(throwable)
            )
        }
        return toDataResult(apiResult)
    }
}
