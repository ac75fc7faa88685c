/*
 * Remote side of the pro user's data: it fetches the user config and sends the margin
 * prerequisites through the user API service. Each call is wrapped by getApiDataResult with the
 * network connection util. Callers therefore get a DataResult rather than the raw API response.
 */
package com.cytario.services.pro.user.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.pro.user.data.remote.networking.api.UserApiServiceImpl
import com.cytario.services.pro.user.data.repository.source.UserRemoteDataSource
import com.cytario.services.pro.user.domain.entity.MarginPrerequisitesRequest
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

class UserRemoteDataSourceImpl @Inject constructor(
    private val userApiService: UserApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : UserRemoteDataSource {

    suspend fun getUserConfig(): DataResult<ProUserInfoResponse> =
        getApiDataResult(networkConnectionUtil) { userApiService.getUserConfig() }

    /**
     * The answer carries no data, so success is read from the DataResult alone.
     */
    suspend fun setPrerequisites(body: MarginPrerequisitesRequest): DataResult<EmptyResponseDomainModel> =
        getApiDataResult(networkConnectionUtil) { userApiService.setMarginPrerequisites(body) }
}
