/*
 * Fetches one page of assets through an injected suspending call and turns the outcome into a
 * DataResult. Connectivity is checked first. A successful response has its data wrapped in
 * ApiResult.ApiSuccess. Any throwable is handed to handleApiException together with a
 * GetAssetsApiErrorResolver built around it, and the resulting ApiResult is converted by
 * toDataResult.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.AssetJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

class GetAssetsApiDataResult(
    private val api: suspend () -> ApiServiceJson<Pagination<Asset>, PaginationJson<Asset, AssetJson>>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend fun execute(): DataResult<Pagination<Asset>?> {

        val apiResult = try {
            if (networkConnectionUtil.isConnected()) {
                api().let { apiServiceJson ->
                    ApiResult.ApiSuccess(apiServiceJson.data, null)
                }
            } else {
                // Throwing here instead of returning sends the offline case through the same catch
                // block as failed calls.
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            // A new resolver is made for each failure because it keeps the throwable it parses;
            // only its invoke is passed on, as a callback.
            throwable.handleApiException(
                networkConnectionUtil = networkConnectionUtil,
                getErrorResolver = GetAssetsApiErrorResolver(throwable)::invoke
            )
        }

        return apiResult.toDataResult()
    }
}
