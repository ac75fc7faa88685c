/*
 * Runs one mission-categories API call and turns the outcome into a DataResult. It checks
 * connectivity first, then invokes the supplied call. Any thrown error, including the offline
 * case, goes to handleApiException together with this package's categories error mapper.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.MissionCategoriesJson
import com.cytario.services.club.domain.club.entities.MissionCategories
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

@Suppress("TooGenericExceptionCaught")
internal suspend fun ClubRemoteDataSourceImpl.getMissionCategoriesDataResult(
    api: suspend () -> ApiServiceJson<MissionCategories, MissionCategoriesJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<MissionCategories> {
    val result = try {
        // Being offline is thrown rather than returned, so it takes the same catch path as a
        // failed request.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        // Only the response's data field is kept; the surrounding wrapper is discarded.
        ApiResult.ApiSuccess(data = api().data)
    } catch (throwable: Throwable) {
        handleApiException(
            throwable = throwable,
            networkConnectionUtil = networkConnectionUtil
        ) {
            // Gives handleApiException the categories-specific conversion for this throwable.
            throwable.toMissionCategoriesApiError()
        }
    }

    // Both the success branch and the error branch end up as the domain DataResult here.
    return result.toDataResult()
}
